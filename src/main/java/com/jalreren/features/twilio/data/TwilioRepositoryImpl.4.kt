package com.jalreren.features.twilio.data

import android.content.SharedPreferences
import com.jalreren.clean.USERDM
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.features.twilio.response.UserForTwilio
import com.jalreren.mappers.mapToParticipant
import com.jalreren.mappers.toEntity
import com.jalreren.twilio.ConversationClientWrapper
import com.jalreren.twilio.getLastMessage
import com.jalreren.twilio.getUnreadMessageCountAsync
import com.jalreren.twilio_conversation.cache.dao.ConversationDao
import com.jalreren.twilio_conversation.models.conversation.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

class TwilioRepositoryImpl(
    private val apiService: ApiService,
    private val sharedPreferences: SharedPreferences,
    private val conversationDao: ConversationDao,
    private val participantDao: ParticipantDao,
    private val messageDao: MessageDao,
    private val patientLocalDataSource: PatientLocalDataSource,
    private val clientWrapper: ConversationClientWrapper
) : TwilioRepository {

    override suspend fun refreshTheMessagesAndAddToCache() {
        val conversations = clientWrapper.getChatClient().myConversations
        val conversationIds = conversations.map { it.sid ?: "" }
        withContext(Dispatchers.IO) {
            conversationIds.map {
                async { addToCache(it) }.also {
                    // Each fetch starts about 10 ms after the previous one, so with 50
                    // conversations the last one starts roughly 490 ms after the first.
                    delay(10)
                }
            }
        }.awaitAll()
    }
    override suspend fun addToCache(conversationId:String){
           // Errors are logged here rather than thrown, so one failing conversation does not
           // cancel its sibling async fetches or fail awaitAll.
           try {
               val messages = clientWrapper.getChatClient()
                   .getConversation(conversationId)
                   ?.getMessagesAsync(0, 10)
                   ?.await()
               messages?.messageList?.let { messageList ->
                   messageDao.insertAll(messageList.map { it.toEntity() })
               }
           }catch (e: Exception) {
               Timber.e(e)
           }
    }

    override suspend fun getConversationsFromCache(): List<Any> {

      return  withContext(Dispatchers.Default) {

            val conversationEntities= conversationDao.getAll()
            val allPatients = conversationEntities.asFlow()
                .conversationRelationToPatientMapper(sharedPreferences)
            allPatients
        }
    }


    suspend fun getSingleUserByFirebaseId(
        id: String,
        participantSid: String
    ): UserForTwilio? {
        val participantEntity =
            participantDao.get(id, participantSid)
        // On a participant cache miss, the user is fetched by Firebase id, both local tables are
        // filled, and the first returned user is used. An empty response or any failure gives
        // null.
        return if (participantEntity == null) {
            val user = runCatching {
                apiService.getUsersByFirebaseIdsForTwilio(
                    FirebaseIdsForTwilio(
                        firebaseIds = listOf(id),
                        sid = participantSid
                    )
                )
            }.map {
                withContext(Dispatchers.IO) {
                    if (!it.users.isNullOrEmpty()) {
                        // If the patient insert succeeds but the participant insert fails, this
                        // returns null while the patient row stays stored.
                        runCatching {


                            patientLocalDataSource.insertPatient(it.users.first().toUserEntityMapper())

                            participantDao.insertAll(it.users.first().toUserEntityMapperForTwilio())


                            it.users.first()
                        }.getOrNull()
                    } else {
                        null
                    }
                }

            }.getOrNull()
            user
        } else {
            //participantEntity can be dirty so we are checking by actual user
            val userFromPatients = patientLocalDataSource.getSinglePatientByFirebaseId(id)
            // A participant row exists but no patient row, so the user is refetched the same way
            // as on a cache miss.
            val user = if (userFromPatients == null) {
                val user = runCatching {
                    apiService.getUsersByFirebaseIdsForTwilio(
                        FirebaseIdsForTwilio(
                            firebaseIds = listOf(id),
                            sid = participantSid
                        )
                    )
                }.map {
                    withContext(Dispatchers.IO) {
                        if (!it.users.isNullOrEmpty()) {
                            runCatching {


                                patientLocalDataSource.insertPatient(it.users.first().toUserEntityMapper())

                                participantDao.insertAll(it.users.first().toUserEntityMapperForTwilio())


                                it.users.first()

                            }.getOrNull()
                        } else {
                            null
                        }
                    }

                }.getOrNull()
                user
            } else {
                // The sid comes from the stored participant row, not from the argument.
                userFromPatients.toUserForTwilio(participantEntity.participantSid)
            }
            user
        }
    }



    override suspend fun refreshTheConversationsOnStart() {
        // Any exception from the mapping aborts the whole refresh. It is only logged, so no
        // conversations are inserted and messages are not refreshed.
        runCatching {
            val client = clientWrapper.getChatClient()
            val conversations = client.myConversations

            // Add all participants to DB
            Timber.tag("CSConversations").d(conversations.map {
                it.participantsList.map {
                    it.identity
                }

            }.toString()
            )
            fetchAndInsertParticipants(conversations)

            val ConvoList = client
                .myConversations.map { conversation ->
                    val participants = conversation.participantsList.map {
                        getSingleUserByFirebaseId(it.identity, it.sid)?.mapToParticipant()
                    }
                    val userDm = sharedPreferences.USERDM
                    // The other party is the first participant that is not the signed-in user
                    val otherParticipant = participants.first {
                        it?.id != userDm?.id
                    }
                    val firebaseIds = generateFirebaseIdsOfTwoParties(participants)
                    val sid = conversation.sid
                    val lastInteractionDate = conversation.lastMessageDate
                    val lastMessage = getLastMessage(conversation) ?: ""
                    val unreadCount = getUnreadMessageCountAsync(conversation) ?: 0L
                    Conversation(
                        sid,
                        lastInteractionDate,
                        lastMessage,
                        otherParticipant!!,
                        unreadCount,
                        firebaseIds.forPatient,
                        firebaseIds.forDoctor
                    )

                }
            // Conversations are only stored after every conversation has mapped successfully.
            conversationDao.insertAll(ConvoList.map {
                it.toEntity()
            })

            // This runs only after the conversation rows are inserted.
            refreshTheMessagesAndAddToCache()
        }.onFailure {
            Timber.d(it)
        }


    }

}
