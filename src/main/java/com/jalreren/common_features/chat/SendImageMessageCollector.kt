/*
 * Turns each media-send stage into Orbit state updates or side effects on the intent it was built
 * with. The optimistic and confirmed stages both replace the whole message list. For the
 * optimistic stage, the collector decides itself whether to scroll. For the confirmed stage, that
 * decision goes to the view model.
 */
package com.jalreren.common_features.chat

import com.jalreren.features.twilio.domain.flow.SendMediaMessageFlow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SendImageMessageCollector(
    private val intent: SimpleSyntax<ChatState, ChatSideEffect>,
    private val model: ChatViewModel,
) : FlowCollector<SendMediaMessageFlow> {

    override suspend fun emit(value: SendMediaMessageFlow) {
        when (value) {
            SendMediaMessageFlow.SendingImage -> {
                // do nothing
            }

            is SendMediaMessageFlow.FakeSent -> {
                // The size is read before reduce, because afterwards the state already holds the
                // new list. For example, 5 then 6 messages causes a scroll, while equal counts do
                // not.
                val oldSize = intent.state.message.size
                val newSize = value.messages.size
                intent.reduce {
                    state.copy(
                        message = value.messages,
                    )
                }
                if (oldSize != newSize) {
                    intent.postSideEffect(ChatSideEffect.ScrollToBottom)
                }
            }

            is SendMediaMessageFlow.SendComplete -> {
                intent.reduce {
                    state.copy(
                        message = value.messages,
                    )
                }

                // Scrolling after confirmation is decided by the view model, not posted
                // unconditionally.
                model.checkShouldScrollToBottom()
            }

            is SendMediaMessageFlow.SendFailed -> {
                // If the failure's own message is null, its string form is shown instead.
                intent.postSideEffect(ChatSideEffect.ShowToast(value.message.message ?: value.message.toString()))
            }
        }
    }
}
