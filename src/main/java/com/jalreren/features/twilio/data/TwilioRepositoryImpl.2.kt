package com.jalreren.features.twilio.data

import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.datasource.remote.BaseRemoteApiService
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.mappers.toConversation
import com.jalreren.mappers.toEntity
import com.jalreren.twilio.ConversationClientWrapper
import com.jalreren.twilio_conversation.cache.dao.ConversationDao
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class TwilioRepositoryImpl(

    private val apiService: BaseRemoteApiService,
    private val conversationDao: ConversationDao,
    private val clientWrapper: ConversationClientWrapper
) : TwilioRepository {

    private val conversationListener = object : ConversationListener {
        override fun onMessageAdded(message: Message) { }
        override fun onMessageUpdated(message: Message, reason: Message.UpdateReason) { }
        override fun onMessageDeleted(message: Message) { }

        override fun onParticipantAdded(participant: Participant) { }

        override fun onParticipantUpdated(participant: Participant, reason: Participant.UpdateReason) { }

        override fun onParticipantDeleted(participant: Participant) { }

        override fun onTypingStarted(conversation: Conversation, participant: Participant) { }

        override fun onTypingEnded(conversation: Conversation, participant: Participant) { }

        override fun onSynchronizationChanged(conversation: Conversation) { }
    }

    override suspend fun unregisterNotify(sid: String): Either<Failure, Unit> = try {
        apiService.unregisterNotify(sid)
        Either.SUCCESS(Unit)
    } catch (e: Exception) {
        Either.FAILED(handleNotifyException(e))
    }

    /**
     * Emits exactly twice per collection, cached list first and then the list re-read after the
     * refresh, both sorted newest dateUpdated first.
     */
    override suspend fun getConversations(): Flow<List<com.jalreren.twilio_conversation.models.conversation.Conversation>> = flow {
        val stored = conversationDao.getAllConversations()
            .map { it.toConversation() }
            .sortedByDescending { it.dateUpdated }

        // Sent before contacting the client, so collectors see stored data even when the client is
        // slow or unavailable.
        emit(stored)

        // Refresh the local cache from the live client; on failure the cached data is re-emitted
        try {
            val chatClient = clientWrapper.getChatClient()
            val twilioConversations = chatClient.myConversations

            val appConversations = twilioConversations.map { twilioConversation ->
                twilioConversation.addListener(conversationListener)
                mapToAppConversation(twilioConversation)
            }

            // A null mapped conversation makes !! throw, so the whole batch is skipped rather than
            // partly inserted.
            conversationDao.insertAll(appConversations.map { it?.toEntity()!! })

        } catch (e: Throwable) {
            // Catches Throwable, so any failure only gets logged and the flow still reaches the
            // second emission.
            Timber.d(e)
        }

        // Re-read from the DAO rather than reusing appConversations, so the result holds exactly
        // what the cache stores.
        val updated = conversationDao.getAllConversations()
            .map { it.toConversation() }
            .sortedByDescending { it.dateUpdated }

        emit(updated)
    }
}
