/*
 * Starts a chat from a conversation sid by calling the view model's appointment check first, then
 * its detail lookup, change listener and message fetch.
 */
package com.jalreren.common_features.chat

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ChatViewModelInitWithSidIntent(
    private val conversationSid: String,
    private val model: ChatViewModel,
) {
    suspend operator fun invoke(syntax: SimpleSyntax<ChatState, ChatSideEffect>) {
        model.checkIsValidAppointment(conversationSid)

        model.getConversationDetail(conversationSid)
        model.listenChanges(conversationSid)
        model.fetchMessages(conversationSid)
    }
}
