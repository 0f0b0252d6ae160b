/*
 * Routes each stage of message fetching from a flow into the chat container. A failure posts an
 * error, the in-progress stage posts a loading effect, and both fetched results replace the stored
 * messages through their reducers. Only the Fetched stage also posts side effects, so the
 * first-fetch and empty-conversation effects follow that stage and never the database copy.
 */
package com.jalreren.common_features.chat

import com.jalreren.extensions.extractException
import com.jalreren.twilio_conversation.types.FetchFailed
import com.jalreren.twilio_conversation.types.Fetched
import com.jalreren.twilio_conversation.types.FetchedFromDb
import com.jalreren.twilio_conversation.types.Fetching
import com.jalreren.twilio_conversation.types.MessageFetchingFlow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

class MessageFetchingCollector(private val syntax: SimpleSyntax<ChatState, ChatSideEffect>):
    FlowCollector<MessageFetchingFlow> {
    override suspend fun emit(value: MessageFetchingFlow) {
        when (value) {
            is FetchFailed -> {
                syntax.postSideEffect(ChatSideEffect.ShowError(extractException(value.message)))
            }
            is Fetched -> {
                // The reducer runs before any effect is posted for this stage.
                syntax.reduce(FetchedReducer(value))
                syntax.postSideEffect(ChatSideEffect.FirstTimeFetched)
                // An empty list posts NoConversations in addition to FirstTimeFetched and does not
                // replace it.
                if(value.messages.isEmpty()){
                    syntax.postSideEffect(ChatSideEffect.NoConversations)
                }
            }
            Fetching -> {
                syntax.postSideEffect(ChatSideEffect.FirstTimeFetchingMessages)
            }
            is FetchedFromDb -> {
                syntax.reduce(FetchedFromDbReducer(value))
            }
        }
    }
}
