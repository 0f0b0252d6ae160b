/*
 * Holds one chat dialog's fields and hands documentId to the BaseViewData constructor.
 */
package com.jalreren.module_chat.model.ds

import com.jalreren.module_chat.model.BaseViewData

/**
 * The last four parameters have no defaults, so every caller must pass them, even when null.
 */
data class FSDialogViewData(
    var documentId: String = "",
    val userId : String ? = "",
    val opponentId : String ? = "",
    val opponentName : String ? = "",
    val opponentPhoto : String ? = "",
    val unreadCount : Int ?,
    val last_message : String,
    val lastPhotoMessage : String?,
    val updated: String,
) : BaseViewData( documentId )
