/*
 * Looks up the conversation's sid through getConversationBySid, maps the result with toEntity and
 * inserts it into conversationDao.
 */
package com.jalreren.features.twilio.data

import com.jalreren.mappers.toEntity
import com.jalreren.twilio_conversation.cache.entity.ConversationEntity
import com.twilio.conversations.Conversation

internal suspend fun TwilioRepositoryImpl.conversationClientAdd(conversation: Conversation?) {
    val conversationEntity: ConversationEntity? =
        getConversationBySid(conversation?.sid!!)?.toEntity()
    // A null conversation, sid or lookup result throws NullPointerException, so nothing is
    // inserted.
    conversationDao.insert(conversationEntity!!)
}
