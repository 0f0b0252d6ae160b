/*
 * For a message whose author is not the current user, stores it, updates its conversation's
 * last-message text, then refreshes the conversations.
 */
package com.jalreren.features.twilio.data

import com.jalreren.mappers.toMessageEntity
import com.twilio.conversations.Message

internal suspend fun TwilioRepositoryImpl.conversationListenerAddMessage(message: Message) {
    val author = message.participant
    // A null conversation, or a null participant below, throws NullPointerException before
    // anything is written.
    val messageIndex = message.conversation?.let { it.getLastMessageIndexOfOpponent() }!!

    if (isNotSelf(author!!)) {
        messageDao.insert(message.toAppMessage(messageIndex).toMessageEntity(message.conversationSid)!!)

        conversationDao.updateLastMessageById(
            message.conversationSid,
            message.body
        )
        refreshTheConversationsOnStart()
    }
}
