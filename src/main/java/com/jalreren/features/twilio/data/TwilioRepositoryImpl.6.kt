package com.jalreren.features.twilio.data

import android.content.SharedPreferences
import com.jalreren.clean.FirebaseToken
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.mappers.toConversation
import com.jalreren.twilio.ConversationClientWrapper
import com.jalreren.twilio.getConversationBySidAsync
import com.jalreren.twilio.registerFCMTokenAsync
import com.jalreren.twilio_conversation.cache.dao.ConversationDao
import com.jalreren.twilio_conversation.cache.dao.MessageDao
import timber.log.Timber

class TwilioRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    private val messageDao: MessageDao,
    private val conversationDao: ConversationDao,
    private val clientWrapper: ConversationClientWrapper
) : TwilioRepository {


    /**
     * Every stored message with status "sending" is resent to conversationSid, whichever
     * conversation it was stored under; a null or empty result does nothing.
     */
    override suspend fun sendPendingMessagesIfExist(conversationSid: String) {
        messageDao.getMessagesByStatus("sending")?.let {
            if (it.isEmpty()) return
            it.forEach { messageEntity ->
                // The stored pending copy is dropped; only text messages are sent again
                messageDao.deleteEntity(messageEntity)
                if (messageEntity.messageType == "text")
                    // The empty collect runs each send to completion before the next message is
                    // handled.
                    sendMessage(messageEntity.messageBody!!, conversationSid).collect { }

            }
        }
    }

    override suspend fun deleteMessageFromDb(sid: String) {
        messageDao.deleteMessageBySid(sid)
    }

    override suspend fun sendMessageAgain(conversationSid: String, sid: String) {
        // Throws if no message has this sid. The row is deleted before sending, so the resend is
        // not stored twice.
        messageDao.getMessageBySid(sid)!!.apply {
            messageDao.deleteEntity(this)
            sendMessage(messageBody!!, conversationSid).collect { }
        }
    }

    override suspend fun getConversationBySid(sId: String): com.jalreren.twilio_conversation.models.conversation.Conversation? {
        // A cached conversation wins; the client is asked only on a cache miss.
        conversationDao.getConversationBysId(sId)?.let {
            return it.toConversation()
        }
        val conversation =
            clientWrapper.getChatClient().getConversationBySidAsync(sId)
        Timber.d(conversation.toString())
        return if (conversation == null) {
            null
        } else mapToAppConversation(conversation)
    }

    override suspend fun registerFCMToken() {
        // A missing token or a failed registration is only logged, never thrown to the caller.
        kotlin.runCatching {
            val token = sharedPreferences.FirebaseToken
            clientWrapper.getChatClient().registerFCMTokenAsync(
                token!!
            )
        }.onFailure {
            Timber.d("Error registering fcm token")
        }
    }
}
