/*
 * Reducer that sets the isTyping flag to the given value and leaves the rest of the state
 * unchanged.
 */
package com.jalreren.common_features.chat

import org.orbitmvi.orbit.syntax.simple.SimpleContext

class InitVisibilityReducer(private val visible: Boolean) : (SimpleContext<ChatState>) -> ChatState {
    override fun invoke(p1: SimpleContext<ChatState>): ChatState {
        return p1.state.copy(isTyping = visible)
    }
}
