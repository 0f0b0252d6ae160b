package com.jalreren.common_features.chat

import com.jalreren.twilio_conversation.models.conversation.Conversation
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Keeps the conversation the screen was opened with; null when it was opened by sid.
 */
class InitState(private val conversation: Conversation?) : (SimpleContext<ChatState>) -> ChatState {
    override fun invoke(p1: SimpleContext<ChatState>): ChatState {
        return p1.state.copy(conversation = conversation)
    }
}
