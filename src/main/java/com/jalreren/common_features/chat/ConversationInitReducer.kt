/*
 * Reducer that seeds chat state from a non-null conversation: its own sid plus the opponent's name
 * and image URL.
 */
package com.jalreren.common_features.chat

import com.jalreren.twilio_conversation.models.conversation.Conversation
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class ConversationInitReducer(private val conversation: Conversation) : (SimpleContext<ChatState>) -> ChatState {
    override fun invoke(p1: SimpleContext<ChatState>): ChatState {
        return p1.state.copy(conversationSid = conversation.sId, peerName = conversation.opponent.participantName, peerImageUrl = conversation.opponent.participantImageUrl)
    }
}
