/*
 * Reducer that records the message index last scrolled to, which ScrollToBottomIntent compares
 * against.
 */
package com.jalreren.common_features.chat

import org.orbitmvi.orbit.syntax.simple.SimpleContext

class ScrollToBottomReducer(private val lastIndex: Long): (SimpleContext<ChatState>) -> ChatState {
    override fun invoke(p1: SimpleContext<ChatState>): ChatState {
        return p1.state.copy(lastMessageIndex = lastIndex)
    }
}
