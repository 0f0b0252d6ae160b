package com.jalreren.features.twilio.data

import com.jalreren.clean.Failure
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.twilio.ConversationClientWrapper
import com.jalreren.twilio.getConversationBySidAsync
import com.jalreren.twilio_conversation.cache.dao.ConversationDao
import com.jalreren.twilio_conversation.cache.dao.MessageDao
import com.jalreren.twilio_conversation.models.message.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import retrofit2.HttpException

class TwilioRepositoryImpl(
    private val messageDao: MessageDao,
    private val conversationDao: ConversationDao,
    private val clientWrapper: ConversationClientWrapper
) : TwilioRepository {

    /**
     * Mapping entities to messages runs on Dispatchers.Default. mapLatest and collectLatest drop
     * an unfinished mapping when the database emits a newer list, so only the latest list reaches
     * the collector.
     */
    override suspend fun streamMessagesFromDb(conversationSid: String): Flow<List<Message>> = channelFlow {
        messageDao.streamMessagesByConversationId(conversationSid).mapLatest { messageEntityList ->
            messageEntityList.map { it.toMessage() }
        }.flowOn(Dispatchers.Default).collectLatest {
            send(it)
        }
    }

    // Returns -1 when the conversation, the opponent participant or its read index is unknown.
    private suspend fun getLastReadMessageIndexOfParticipant(conversationSid: String): Long {
        val conversationEntity = conversationDao.getConversationBysId(conversationSid)
        val opponentParticipantSid = conversationEntity?.opponent?.participantSid
        val client = clientWrapper.getChatClient()
        val conversation = client.getConversationBySidAsync(conversationSid)
        val participant = conversation?.getParticipantBySid(opponentParticipantSid)
        return participant?.lastReadMessageIndex ?: -1
    }

    override fun handleException(e: Throwable): Failure {
        return when (e) {
            is HttpException -> {
                when (e.code()) {
                    // Only HTTP 403 becomes a call-timing failure. Other status codes and non-HTTP
                    // errors fall back to the interface's default handling.
                    403 -> VoipFailure.CallInvalidTime
                    else -> super.handleException(e)
                }
            }
            else -> {
                super.handleException(e)
            }
        }
    }

    private fun handleNotifyException(e: java.lang.Exception): Failure {
        return super.handleException(e)
    }

    companion object

    /**
     * Sealed, so a when over VoipFailure must cover every subtype.
     */
    sealed class VoipFailure : Failure() {
        object CallInvalidTime : VoipFailure()
    }
}
