/*
 * Does the same as conversationListenerAddMessage, but no conversation refresh follows the two
 * writes.
 */
package com.jalreren.features.twilio.data

import com.jalreren.mappers.toMessageEntity
import com.twilio.conversations.Message

internal suspend fun TwilioRepositoryImpl.conversationListenerAddMessageAlt(message: Message) {
    val messageIndex = message.conversation?.let { it.getLastMessageIndexOfOpponent() }!!
    if (isNotSelf(message.participant!!)) {
        // A null toMessageEntity result throws here, before the last-message update, so the
        // conversation row is left unchanged.
        messageDao.insert(message.toAppMessage(messageIndex).toMessageEntity(message.conversationSid)!!)
        conversationDao.updateLastMessageById(
            message.conversationSid,
            message.body
        )
    }
}
