/*
 * Sorts conversations by lastMessageDate, newest first, with null dates last.
 */
package com.jalreren.features.twilio.data

import com.jalreren.twilio_conversation.models.conversation.Conversation

class TwilioRepositoryImplGetConversationsComparator2<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as Conversation).lastMessageDate,
        (a as Conversation).lastMessageDate)
}
