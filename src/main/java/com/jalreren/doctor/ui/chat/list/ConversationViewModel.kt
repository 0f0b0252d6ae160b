/*
 * Keeps the conversation list screen's state in an Orbit MVI container, filled from the Twilio
 * repository. When the container starts, it launches a one-off fetch and a live stream, and both
 * replace the whole conversation list. Only the fetch posts loading and empty-list side effects.
 */
package com.jalreren.doctor.ui.chat.list

import android.content.Context
import com.jalreren.base.mvi.MVIViewModel
import com.jalreren.features.twilio.domain.TwilioRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class ConversationViewModel(
    private val twilioRepository: TwilioRepository,
    private val context: Context
) : MVIViewModel<ConversationListState, ConversationSideEffect>() {
    override val container: Container<ConversationListState, ConversationSideEffect> = container(
        ConversationListState()
    ) {
        // The container's start block calls init(), so loading begins without any call from the
        // screen.
        init()
    }

    private fun init() = intent {
        // This starts a separate intent, so the one-off fetch runs alongside the stream below
        // rather than before it; both write conversations, and whichever emits last wins.
        fetchAllConversations()

        // Keep the state in sync with the repository's conversation stream.
        twilioRepository.streamConversations().collectLatest {
            reduce {
                state.copy(
                    conversations = it,
                )
            }
        }
    }

    /**
     * Changes no state itself; it only asks the repository to refresh.
     */
    fun fetchMessagesAgain() = intent {
        twilioRepository.refreshTheMessagesAndAddToCache()
    }

    fun fetchAllConversations() = intent {
        twilioRepository.getConversations()
            .onStart {
                postSideEffect(
                    ConversationSideEffect.ShowLoading
                )
            }
            .collect {
                reduce {
                    state.copy(
                        conversations = it
                    )
                }

                // Posted after every emission, not only the first one.
                postSideEffect(
                    ConversationSideEffect.HideLoading
                )

                // An empty list still replaces the state and hides loading, then also shows the
                // no-conversation effect.
                if (it.isEmpty()) {
                    postSideEffect(
                        ConversationSideEffect.ShowNoConversation
                    )
                }
            }
    }
}
