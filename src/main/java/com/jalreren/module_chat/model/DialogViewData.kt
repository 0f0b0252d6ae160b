/*
 * Holds one conversation-list row: participant ids, opponent name and photo, unread count, and
 * last message data; dialogId is passed up as the base id.
 */
package com.jalreren.module_chat.model

data class DialogViewData(
    val dialogId: String,
    val userId: Int,
    val opponentId: Int,
    val opponentName: String,
    val opponentPhoto: String?,
    val unreadCount: Int,
    val lastMessage: String,
    val lastPhotoMessage: String?,
    val lastSendDateTime: Long,
) : BaseViewData(dialogId)
