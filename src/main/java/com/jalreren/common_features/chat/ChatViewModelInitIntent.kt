/*
 * Starts a chat from an already loaded conversation: it stores the conversation in state, then
 * calls the view model's checks, listeners and fetches by its sid, and finally follows network
 * availability.
 */
package com.jalreren.common_features.chat

import com.jalreren.twilio_conversation.models.conversation.Conversation
import kotlinx.coroutines.flow.collectLatest
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ChatViewModelInitIntent(
    private val conversation: Conversation,
    private val model: ChatViewModel,
) {
    suspend operator fun invoke(syntax: SimpleSyntax<ChatState, ChatSideEffect>) {

        syntax.reduce {
            this.state.copy(conversation = conversation)
        }

        val conversationSid = conversation.sId

        // Appointments are checked only when the opponent is not the admin chat identity.
        if (conversation.opponent.id != "jalreren-admin-chat-identity") {
            model.checkIsValidAppointment(conversationSid)
        }

        model.listenChanges(conversationSid)
        model.fetchMessages(conversationSid)
        model.getActiveStatus(conversationSid)
        model.getLastActiveTime(conversation.opponent.firebaseId)
        // collectLatest suspends here for as long as the flow keeps emitting, so any step placed
        // after it would wait for that to end.
        model
            .isNetworkAvailable
            .collectLatest { ChatViewModelInitNetworkCollector(syntax).invoke(it) }
    }
}
