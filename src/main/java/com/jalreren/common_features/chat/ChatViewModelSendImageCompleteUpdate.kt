/*
 * Reducer that replaces the state's messages with the list carried by a completed media send.
 */
package com.jalreren.common_features.chat

import com.jalreren.features.twilio.domain.flow.SendMediaMessageFlow
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class ChatViewModelSendImageCompleteUpdate(
    private val flow: SendMediaMessageFlow,
) : (SimpleContext<ChatState>) -> ChatState {
    override fun invoke(context: SimpleContext<ChatState>): ChatState {
        // Any SendMediaMessageFlow subtype other than SendComplete makes this cast throw
        // ClassCastException.
        return context.state.copy(message = (flow as SendMediaMessageFlow.SendComplete).messages)
    }
}
