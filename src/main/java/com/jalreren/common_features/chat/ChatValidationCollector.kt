/*
 * Turns each validation result emitted by a flow into one matching chat side effect, one effect
 * per outcome, leaving the state itself unchanged.
 */
package com.jalreren.common_features.chat

import com.jalreren.features.twilio.domain.flow.ChatValidationFlow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class ChatValidationCollector(private val syntax: SimpleSyntax<ChatState, ChatSideEffect>) :
    FlowCollector<ChatValidationFlow> {
    /**
     * Runs once for each value the flow emits, so effects are posted in emission order.
     */
    override suspend fun emit(value: ChatValidationFlow) {
        when (value) {
            ChatValidationFlow.Invalid -> {
                syntax.postSideEffect(ChatSideEffect.ChatIsInvalid)
            }
            ChatValidationFlow.Valid -> {
                syntax.postSideEffect(ChatSideEffect.ChatIsValid)
            }
            ChatValidationFlow.ValidationFailed -> {
                syntax.postSideEffect(ChatSideEffect.ChatValidationFailed)
            }
        }
    }


}
