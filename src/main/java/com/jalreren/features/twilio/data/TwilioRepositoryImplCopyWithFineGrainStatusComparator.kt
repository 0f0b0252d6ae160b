/*
 * Sorts message entities by dateUpdated, newest first, with null dates last.
 */
package com.jalreren.features.twilio.data

import com.jalreren.twilio_conversation.cache.entity.MessageEntity

class TwilioRepositoryImplCopyWithFineGrainStatusComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as MessageEntity).dateUpdated,
        (a as MessageEntity).dateUpdated)
}
