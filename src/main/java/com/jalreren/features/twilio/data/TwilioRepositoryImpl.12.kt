package com.jalreren.features.twilio.data

import android.content.SharedPreferences
import com.jalreren.clean.USERDM
import com.jalreren.datasource.remote.BaseRemoteApiService
import com.jalreren.features.auth_login.data.MeRm
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.features.twilio.response.LastActiveResponse
import com.jalreren.features.twilio.response.UserForTwilio
import com.jalreren.mappers.createCSTwilioUser
import com.jalreren.mappers.toUserForTwilio
import com.jalreren.room.JalrerenDatabase
import com.jalreren.twilio.ConversationClientWrapper
import com.jalreren.twilio.getConversationBySidAsync
import com.jalreren.twilio.isExpirationReachedOut
import com.jalreren.twilio_conversation.cache.dao.ConversationUserDao
import com.jalreren.twilio_conversation.cache.dao.MessageDao
import com.jalreren.twilio_conversation.cache.entity.MessageEntity
import com.twilio.conversations.Participant
import solmetia.model.Messages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class TwilioRepositoryImpl(
    private val apiService: BaseRemoteApiService,
    private val sharedPreferences: SharedPreferences,
    val userDao: ConversationUserDao,
    val messageDao: MessageDao,
    private val appDb: JalrerenDatabase,
    val clientWrapper: ConversationClientWrapper,
) : TwilioRepository
{
    suspend fun sortedMessagesFromCache(sId: String): List<MessageEntity> {
        return messageDao.getMessagesByConversationId(sId)
            .sortedByDescending { it.dateUpdated }
    }
    override suspend fun getUsersByFirebaseId(ids: List<String>): List<UserForTwilio> {
        return emptyList()
    }

    override suspend fun getSingleUserByFirebaseId(id: String, participantSid: String): UserForTwilio? =
        withContext(Dispatchers.IO) {
            // cs-check
            if (id.isCustomerServiceIdentity()) return@withContext createCSTwilioUser(id, participantSid)
            //cs check end

            // user-from-cache; a cached user is reused for up to 15 reads before refetching
            val localList = userDao.getUserByFirebaseId(id)
            // Each network fetch stores readCount 1, so the cache serves the next 15 lookups
            // (counts 1 to 15, rising to 16) and the 17th call refetches.
            if(localList.isNotEmpty() && localList.first().readCount <= 15){
                //update localdb user readcount
                val cacheUser = localList.first()
                val updatedUser =cacheUser.copy(
                    readCount = cacheUser.readCount +1,
                    dateUpdated = System.currentTimeMillis()
                )
                val updateLocalUser = updatedUser
                userDao.withTransaction {
                    userDao.markUserRead(updateLocalUser)
                }

            }else{
                // user from network and save to local DB
                val remoteUser = apiService.getUsersByFirebaseIds(id)
                // An empty data list makes first() throw NoSuchElementException instead of
                // returning null.
                val firstUser = remoteUser.data.first().toEntity(1, participantSid)
                userDao.insert(firstUser)
            }

            // The user is read back from the DAO on both paths, so the caller gets what was
            // stored, not the in-memory copy.
            val all = userDao.getUserByFirebaseId(id)
            val first = if (all.isNotEmpty()) all.first() else null
            // Null is returned only when nothing is stored for this id after the update or insert.
            toUserForTwilio(first ?: return@withContext null)
        }


    override suspend fun getLastActiveTime(id: String): LastActiveResponse {
        return apiService.getLastActiveTime(id)
    }

    private fun String.isCustomerServiceIdentity() = this == "jalreren-admin-chat-identity"


    override suspend fun sendTypingStatus(sId: String) {
        val c =   clientWrapper.getChatClient()
        val conversation = c.getConversationBySidAsync( sId)
        // An unknown sid yields null, so the typing signal is silently skipped.
        conversation?.typing()
    }

    override suspend fun clearAllConversationCache() {
        // This empties every table in the database, not only the conversation tables.
        appDb.clearAllTables()
    }

    override suspend fun observeMessagesFromCacheForever(sId: String): Flow<List<Messages>> =
        channelFlow {
           messageDao.getMessagesByConversationId(sId)
        }

    override suspend fun isNotSelf(participant: Participant): Boolean {
        val user: MeRm? = sharedPreferences.USERDM
        // first() throws if the participant's identity has no cached user; with no stored self
        // user, the cached id is compared with null.
        return userDao.getUserByFirebaseId(participant.identity).first().id != user?.id
    }

    private suspend fun copyWithFineGrainStatus(messages: List<MessageEntity>): List<MessageEntity> {
        // Ordering is newest first, like sortedMessagesFromCache.
        return messages.sortedByDescending { it.dateUpdated }.map { message ->
            when {
                // a message stuck in "sending" past its expiration is marked as failed
                 message.status == "sending" && isExpirationReachedOut(milliseconds =message.dateUpdated)
            ->  message.copy (
                 status = "failed",
                            )

                else -> message
            }

        }
    }
}
