package com.jalreren.features.twilio.data

import android.content.Context
import android.content.SharedPreferences
import com.jalreren.clean.FirebaseToken
import com.jalreren.clean.USERDM
import com.jalreren.datasource.remote.BaseRemoteApiService
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.features.twilio.domain.flow.SendMediaMessageFlow
import com.jalreren.features.twilio.domain.flow.SendMessageFlow
import com.jalreren.twilio.ConversationClientWrapper
import com.jalreren.twilio.advanceLastReadMessageIndexAsync
import com.jalreren.twilio.getConversationBySidAsync
import com.jalreren.twilio.getSubscribedUserByAsync
import com.jalreren.twilio.unregisterFCMTokenAsync
import com.jalreren.twilio_conversation.cache.dao.ConversationUserDao
import com.twilio.conversations.Conversation
import com.twilio.conversations.User
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal class TwilioRepositoryImpl @Inject constructor(
    private val clientWrapper: ConversationClientWrapper,
    private val apiService: BaseRemoteApiService,
    private val userDao: ConversationUserDao,
    private val sharedPreferences: SharedPreferences,
    private val context: Context
) : TwilioRepository {
    /**
     * Any failure, including a missing stored token hitting the !! assertion, is caught and
     * logged, so this never throws.
     */
    override suspend fun unregisterFCMToken() {
        try {
            val fcmToken = sharedPreferences.FirebaseToken
            val client = clientWrapper.getChatClient()
            client.unregisterFCMTokenAsync(fcmToken!!)
        } catch (exception: Throwable) {
            Timber.d("Error unregistering fcm token")
        }
    }

    override suspend fun markMessageAsRead(
        conversationSid: String,
        messageIndex: Long
    ) {
        val client = clientWrapper.getChatClient()
        val conversation = client.getConversationBySidAsync(sid = conversationSid)
        // A null last-read index counts as -1, so a message at index 0 still advances it.
        val lastReadMessageIndex = conversation?.lastReadMessageIndex ?: -1
        if (conversation == null) {
            return
        }

        // The read marker only moves forward; an equal or lower index is ignored.
        if (messageIndex <= lastReadMessageIndex) {
            return
        } else {
            conversation.advanceLastReadMessageIndexAsync(messageIndex)
        }
    }

    override suspend fun getOpponentUserByConversationSid(conversationSid: String): User? {
        val client = clientWrapper.getChatClient()
        val conversation = client.getConversationBySidAsync(sid = conversationSid)
        if (conversation == null) return null
        val participants = conversation.participantsList ?: return null
        // The opponent is the first participant whose identity is not the signed-in user's Firebase id
        val opponentParticipant =
            participants.first { participant ->
                participant.identity != sharedPreferences.USERDM?.firebaseId
            }
        return opponentParticipant.getSubscribedUserByAsync()
    }

    private suspend fun fetchAndInsertParticipants(conversations: List<Conversation>) {
        val allParticipants = conversations.flatMap { conversation ->
            conversation.participantsList.map { participant -> participant }
        }
        val identities = allParticipants.map { twilioParticipant -> twilioParticipant.identity }
        // joinToString uses ", " as the separator, so ["a", "b"] is sent as "a, b".
        val idsStr = identities.joinToString()
        val user = apiService.getUsersByFirebaseIds(idsStr)
        // Response users are matched to participants by position
        user.data.forEachIndexed { index, users ->
            val participant = allParticipants[index]
            // Entities are stored under the participant sid, not its identity.
            val identity = participant.sid
            val entity = users.toEntity(1, identity)
            userDao.insert(entity)
        }
    }

    override suspend fun sendMessage(
        message: String,
        conversationSid: String
    ): Flow<SendMessageFlow> = flow { sendMessageCollector(message, conversationSid) }

    override suspend fun sendImageMessage(
        sId: String,
        file: File
    ): Flow<SendMediaMessageFlow> = flow { sendImageMessageCollector(sId, file) }


    override suspend fun createConversationClientWithSideEffect(): String? {
        // The client is created at most once, and the result is always null.
        if (!clientWrapper.isClientCreated()) {
            clientWrapper.create(context)
        }
        return null
    }

    override suspend fun createConversationClientWithToken(token: String) {

    }
}
