/*
 * Sends a text message optimistically. A placeholder row marked "sending" is stored and the cached
 * messages are emitted before the network call. Once the conversation accepts the message, the row
 * is rewritten with the server's sid, index and date. Emission order is SendingMessage, then
 * FakeSent. Any throwable marks the placeholder "failed" and emits SendFailed, then SendComplete
 * with the reloaded cache. The placeholder row is found only through
 * fakeMessageConfig.fakeUniqueId, so both paths rely on that one id.
 */
package com.jalreren.features.twilio.data

import com.jalreren.features.twilio.domain.flow.SendMessageFlow
import com.jalreren.mappers.asSentMessageEntity
import com.jalreren.mappers.mapToUserEntity
import com.jalreren.mappers.toMessage
import com.jalreren.mappers.toSimplifiedDate
import com.jalreren.twilio.advanceLastReadMessageIndexAsync
import com.jalreren.twilio.asSimplifiedDate
import com.jalreren.twilio.getConversationBySidAsync
import com.jalreren.twilio.sendTextMessageAsync
import com.jalreren.twilio_conversation.cache.entity.MessageEntity
import com.jalreren.twilio_conversation.models.conversation.createFakeParticipant
import com.jalreren.twilio_conversation.models.message.Message
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<SendMessageFlow>.sendMessageFlow(
    repository: TwilioRepositoryImpl,
    message: String,
    conversationSid: String
) {
    // This is created outside the try so that the catch block can still reach the placeholder id
    // and mark that row failed.
    val fakeMessageConfig = FakeMessageConfig()
    try {
        emit(SendMessageFlow.SendingMessage)

        /* FakeSent Flow*/
        val fakeMessage = MessageEntity(
            fakeMessageConfig.fakeUniqueId,
            message,
            createFakeParticipant().mapToUserEntity(),
            conversationSid,
            null,
            "text",
            fakeMessageConfig.fakeUpdatedDate,
            -1L,
            fakeMessageConfig.fakeUpdatedDate.toSimplifiedDate(),
            "sending"
        )
        // Insert the fake local message in DB for the displaying in the conversation message container before knowing the actual message sid
        repository.messageDao.insert(
            fakeMessage
        )

        val localMessages = mutableListOf<Message>()
        // The cache is read after the insert, so the placeholder appears in the FakeSent list.
        repository.sortedMessagesFromCache(conversationSid).forEach {
            localMessages.add(it.toMessage())
        }
        emit(SendMessageFlow.FakeSent(localMessages))
        /* FakeSent Flow*/

        if (!repository.clientWrapper.isClientCreated()) {
            // The client is created only when the wrapper reports none, so getChatClient below has
            // a client to return.
            repository.clientWrapper.create(repository.context)
        }
        val client = repository.clientWrapper.getChatClient()
        val conversation =
            client.getConversationBySidAsync(conversationSid)

        Timber.d(conversation.toString())
        val message =
            conversation?.sendTextMessageAsync(message)
        // A null conversation leaves message null, so this !! throws and control moves to the
        // catch, which fails the placeholder.
        conversation?.advanceLastReadMessageIndexAsync(message?.messageIndex!!)

        /* Message sent, updating the database */
        val sentMessage = message?.asSentMessageEntity(uuid = message.sid)
        sentMessage!!.let {
            // The row keyed by the fake id takes the server sid, index and date, and its status
            // becomes "delivered".
            repository.messageDao.updateByFakeSid(
                sid = message!!.sid,
                deliveryStatus = "delivered",
                index = message.messageIndex,
                dateUpdated = message.dateUpdatedAsDate,
                simplifiedDate = message.dateUpdatedAsDate.asSimplifiedDate(),
                fakeSid = fakeMessageConfig.fakeUniqueId
            )
        }
        repository.conversationDao.updateLastMessageById(conversationSid, message.body)

    } catch (throwable: Throwable) {
        Timber.d(throwable.toString())
        emit(SendMessageFlow.SendFailed(throwable))
        // SendComplete is emitted only on this path; a successful send emits nothing after
        // FakeSent.
        repository.messageDao.updateDeliveryStatusBySid(
            status = "failed",
            fakeMessageConfig.fakeUniqueId
        )

        val messages = mutableListOf<Message>()
        repository.sortedMessagesFromCache(conversationSid).forEach {
            messages.add(it.toMessage())
        }
        emit(SendMessageFlow.SendComplete(messages))
    }
}
