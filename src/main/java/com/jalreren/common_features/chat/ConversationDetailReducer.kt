/*
 * Reducer for the chat header: it stores the given conversation sid and copies the opponent's name
 * and image URL, which become null if the conversation or opponent is null.
 */
package com.jalreren.common_features.chat

import com.jalreren.twilio_conversation.models.conversation.Conversation
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class ConversationDetailReducer(private val conversation: Conversation?, private val conversationSid: String) : (SimpleContext<ChatState>) -> ChatState{
    override fun invoke(p1: SimpleContext<ChatState>): ChatState {
        return p1.state.copy(conversationSid = conversationSid, peerName = conversation?.opponent?.participantName, peerImageUrl = conversation?.opponent?.participantImageUrl)
    }
}
