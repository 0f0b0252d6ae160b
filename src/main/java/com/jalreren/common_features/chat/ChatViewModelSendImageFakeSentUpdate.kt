/*
 * Reducer that replaces the state's messages with the list carried by a FakeSent media send step.
 */
package com.jalreren.common_features.chat

import com.jalreren.features.twilio.domain.flow.SendMediaMessageFlow
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class ChatViewModelSendImageFakeSentUpdate(
    private val flow: SendMediaMessageFlow,
) : (SimpleContext<ChatState>) -> ChatState {
    override fun invoke(context: SimpleContext<ChatState>): ChatState {
        // The cast throws ClassCastException unless the flow is a FakeSent value.
        return context.state.copy(message = (flow as SendMediaMessageFlow.FakeSent).messages)
    }
}
