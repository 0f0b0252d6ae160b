/*
 * Immutable snapshot of a chat screen: the conversation and its id, loaded messages, peer name and
 * image, typing, presence and unread flags, and loading and network status. The defaults describe
 * an empty chat.
 */
package com.jalreren.common_features.chat

import com.jalreren.twilio_conversation.models.conversation.Conversation
import com.jalreren.twilio_conversation.models.message.Message

data class ChatState(
    val conversation: Conversation? = null,
    val conversationSid: String ="",
    val message: List<Message> = emptyList(),
    val peerName: String? = "",
    val peerImageUrl: String? = "",
    val messageCount: Int = 0,
    val isTyping: Boolean = false,
    val lastMessageIndex: Long? = 0,
    val isLoading: Boolean = false,
    val hasUnreadMessages: Boolean = false,

    val isNetworkAvailable: Boolean = true,

    val isOnline: Boolean = false,
    val lastActiveTime: String? = "Offline"
)
