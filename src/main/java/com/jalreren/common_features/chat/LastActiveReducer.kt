/*
 * Reducer that sets the peer's last-seen text.
 */
package com.jalreren.common_features.chat

import com.jalreren.features.twilio.response.LastActiveResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class LastActiveReducer(private val response: LastActiveResponse?) : (SimpleContext<ChatState>) -> ChatState {
    override fun invoke(p1: SimpleContext<ChatState>): ChatState {
        // A null response or a null last_active keeps the current state. Otherwise a value such as
        // 5 min becomes "Last seen 5 min".
        val lastActive = response?.last_active ?: return p1.state
        return p1.state.copy(lastActiveTime = "Last seen $lastActive")
    }
}
