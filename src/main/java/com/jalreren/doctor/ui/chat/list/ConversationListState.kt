/*
 * Holds the conversations that render shows, empty by default.
 */
package com.jalreren.doctor.ui.chat.list

import com.jalreren.twilio_conversation.models.conversation.Conversation

data class ConversationListState(
    val conversations: List<Conversation> = listOf()
)
