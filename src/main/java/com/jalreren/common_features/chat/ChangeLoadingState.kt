/*
 * Turns the ChatState held by the given Orbit context into a copy whose isLoading is the value
 * passed at construction.
 */
package com.jalreren.common_features.chat

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Only the loading flag changes.
 */
class ChangeLoadingState(private val isLoading: Boolean) : (SimpleContext<ChatState>) -> ChatState {
    override fun invoke(p1: SimpleContext<ChatState>): ChatState {
        return p1.state.copy(isLoading = isLoading)
    }
}
