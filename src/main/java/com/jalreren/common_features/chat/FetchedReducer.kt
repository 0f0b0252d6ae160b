/*
 * Reducer that replaces the stored message list and count with those of a completed fetch.
 */
package com.jalreren.common_features.chat

import com.jalreren.twilio_conversation.types.Fetched
import com.jalreren.twilio_conversation.types.MessageFetchingFlow
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class FetchedReducer(private val flow: MessageFetchingFlow): (SimpleContext<ChatState>) -> ChatState {
    override fun invoke(p1: SimpleContext<ChatState>): ChatState {
        // Only a Fetched value may be passed; any other flow type fails the cast and throws.
        return p1.state.copy(message = (flow as Fetched).messages, messageCount = (flow as Fetched).count)
    }
}
