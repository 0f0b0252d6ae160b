/*
 * Collects message lists from a flow and puts each one into state. It posts a scroll-to-bottom
 * side effect when the message count has changed.
 */
package com.jalreren.common_features.chat

import com.jalreren.twilio_conversation.models.message.Message
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ChatViewModelListenChangesCollector(
    private val syntax: SimpleSyntax<ChatState, ChatSideEffect>,
) : FlowCollector<List<Message>> {
    override suspend fun emit(value: List<Message>) {
        // Read before reduce, which overwrites the old list: going from 5 to 6 messages scrolls,
        // but 5 to 5 does not.
        val toBottom = value.size != syntax.state.message.size
        syntax.reduce(
            ChatViewModelListenChangesUpdate(list = value),
        )
        if (toBottom) {
            syntax.postSideEffect(ChatSideEffect.ScrollToBottom)
        }
    }
}
