/*
 * Does the same lookup, map and insert as conversationClientAdd, but first logs the entity's
 * string form with Timber at debug level.
 */
package com.jalreren.features.twilio.data

import com.jalreren.mappers.toEntity
import com.jalreren.twilio_conversation.cache.entity.ConversationEntity
import com.twilio.conversations.Conversation

import timber.log.Timber

internal suspend fun TwilioRepositoryImpl.conversationClientAddAndLog(conversation: Conversation?) {
    val conversationEntity: ConversationEntity? =
        getConversationBySid(conversation?.sid!!)?.toEntity()
    // The non-null assertion here also lets the insert below take the entity unchanged.
    Timber.d(conversationEntity!!.toString())
    conversationDao.insert(conversationEntity)
}
