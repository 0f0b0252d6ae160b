/*
 * Starts a chat from a conversation sid alone by calling, in order, the view model's detail
 * lookup, change listener and message fetch.
 */
package com.jalreren.common_features.chat

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ChatViewModelInitForCustomerServiceIntent(
    private val conversationSid: String,
    private val model: ChatViewModel,
) {
    suspend operator fun invoke(syntax: SimpleSyntax<ChatState, ChatSideEffect>) {
        model.getConversationDetail(conversationSid)
        model.listenChanges(conversationSid)
        model.fetchMessages(conversationSid)
    }
}
