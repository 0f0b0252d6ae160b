/*
 * Reducer object that clears isTyping in a copied state, keeping every other field unchanged.
 */
package com.jalreren.common_features.chat

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object ChatViewModelOnTypingEndedUpdate : (SimpleContext<ChatState>) -> ChatState {
    override fun invoke(context: SimpleContext<ChatState>): ChatState {
        return context.state.copy(isTyping = false)
    }
}
