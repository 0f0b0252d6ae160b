/*
 * Channel id, channel name and fixed notification id shared by the chat notification code.
 */
@file:JvmName("ConversationNotiManagerKt")

package com.jalreren.background_services

internal const val NOTIFICATION_CONVERSATION_ID = "jalreren_chat_notification"

internal const val NOTIFICATION_ID = 2143

internal const val NOTIFICATION_NAME = "Jalreren Chat Notification"
