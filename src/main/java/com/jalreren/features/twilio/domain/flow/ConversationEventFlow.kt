package com.jalreren.features.twilio.domain.flow

import com.twilio.conversations.Participant

/**
 * Live events of the conversation open on the chat screen.
 */
sealed class ConversationEventFlow {
    data class TypingStarted(val participant: Participant) : ConversationEventFlow()
    data class TypingEnded(val participant: Participant) : ConversationEventFlow()

    /**
     * The opponent sent a message or read up to a new index, so the cached messages are stale.
     */
    object MessagesChanged : ConversationEventFlow()
}
