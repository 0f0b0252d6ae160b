/*
 * Copies the chat state with its online flag set from the given user's presence.
 */
package com.jalreren.common_features.chat

import com.twilio.conversations.User
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class ActiveStatusReducer(private val user: User?) : (SimpleContext<ChatState>) -> ChatState {
    override fun invoke(p1: SimpleContext<ChatState>): ChatState {
        return p1.state.copy(isOnline = user?.isOnline!!)
    }
}
