/*
 * Handles each network availability value by writing it into state. When the value is false, it
 * also posts an error side effect asking the user to check their connection.
 */
package com.jalreren.common_features.chat

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ChatViewModelInitNetworkCollector(
    private val syntax: SimpleSyntax<ChatState, ChatSideEffect>,
) {
    suspend operator fun invoke(it: Boolean) {
        syntax.reduce {
            this.state.copy(isNetworkAvailable = it)
        }
        if (!it) {
            syntax.postSideEffect(ChatSideEffect.ShowError("Check your internet connection!"))
        }
    }
}
