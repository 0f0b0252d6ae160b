/*
 * Maps each text-send stage onto the chat intent. Only the confirmed stage replaces the message
 * list. The optimistic stage only scrolls and may warn about connectivity.
 */
package com.jalreren.common_features.chat

import com.jalreren.features.twilio.domain.flow.SendMessageFlow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import timber.log.Timber

internal class SendMessageCollector(
    private val intent: SimpleSyntax<ChatState, ChatSideEffect>
) : FlowCollector<SendMessageFlow> {

    override suspend fun emit(value: SendMessageFlow) {
        when (value) {
            is SendMessageFlow.SendComplete -> {
                intent.reduce {
                    state.copy(
                        message = value.messages,
                    )
                }
                // This is posted after reduce, so observers see the updated list first.
                intent.postSideEffect(ChatSideEffect.SentMessageComplete)
            }

            is SendMessageFlow.SendFailed -> {
                Timber.d("Send failed")
                intent.postSideEffect(ChatSideEffect.ShowError("Message could not be sent"))
            }

            // The in-progress stage is only logged.
            SendMessageFlow.SendingMessage -> {
                Timber.d("Sending")
            }

            is SendMessageFlow.FakeSent -> {
                // This stage leaves the message list untouched and always scrolls.
                intent.postSideEffect(ChatSideEffect.ScrollToBottom)
                // The offline warning is added on top of the scroll, not instead of it.
                if (!intent.state.isNetworkAvailable) {
                    intent.postSideEffect(ChatSideEffect.ShowError("Check your internet connection"))
                }
            }
        }
    }

}
