/*
 * Reducer that replaces the state's message list with the given list, keeping every other field as
 * copy leaves it.
 */
package com.jalreren.common_features.chat

import com.jalreren.twilio_conversation.models.message.Message
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class ChatViewModelListenChangesUpdate(
    private val list: List<Message>,
) : (SimpleContext<ChatState>) -> ChatState {
    override fun invoke(context: SimpleContext<ChatState>): ChatState {
        return context.state.copy(message = list)
    }
}
