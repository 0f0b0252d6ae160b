/*
 * Decides whether the chat should jump to its newest message. It compares the first message's
 * index with the index remembered in state, stores the newer index through ScrollToBottomReducer,
 * and then posts a ScrollToBottom effect.
 */
package com.jalreren.common_features.chat

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import timber.log.Timber

class ScrollToBottomIntent {
    suspend operator fun invoke(syntax: SimpleSyntax<ChatState, ChatSideEffect>){
      try{
            val lastIndexMessage = syntax.state.message ?: return
            if(lastIndexMessage.isEmpty()) return
            // The first element is treated as the newest. For example, index 42 against a
            // remembered 40 stores 42 and scrolls, while 40 or lower returns.
            val lastMessageIndex = lastIndexMessage.first().messageIndex
            Timber.d("Last Index now $lastMessageIndex and last index then ${syntax.state.lastMessageIndex}")

            // Only scroll when a newer message than the remembered one has arrived
            if(lastMessageIndex <=  syntax.state.lastMessageIndex!!) return

            syntax.reduce(ScrollToBottomReducer(lastMessageIndex))
        }catch (e: Throwable){
            Timber.tag("Scroller").e(e)
            return
        }
        // Posting is guarded separately, so its errors are only logged.
        try {
            syntax.postSideEffect(ChatSideEffect.ScrollToBottom)
        }catch (e: Throwable){
            Timber.tag("Scroller").e(e)
        }
    }


}
