/*
 * Declares, as a CleanRepository, the operations that chat features call for Twilio conversations:
 * getting auth, building a conversation client from a token, sending text and image messages,
 * fetching and caching messages, and resolving users and notification registration. Long-running
 * work such as sending or fetching returns a Flow of sealed state classes, so callers collect
 * progress and outcome instead of getting one value. Token and notify calls return Either, so
 * callers must branch on Failure before using the result.
 */
package com.jalreren.features.twilio.domain

import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.clean.core.CleanRepository
import com.jalreren.datasource.dm.TwilioAuth
import com.jalreren.features.twilio.data.NotifyDto
import com.jalreren.features.twilio.data.NotifyRm
import com.jalreren.features.twilio.domain.flow.ChatValidationFlow
import com.jalreren.features.twilio.domain.flow.ConversationEventFlow
import com.jalreren.features.twilio.domain.flow.SendMediaMessageFlow
import com.jalreren.features.twilio.domain.flow.SendMessageFlow
import com.jalreren.features.twilio.response.LastActiveResponse
import com.jalreren.features.twilio.response.UserForTwilio
import com.jalreren.twilio_conversation.models.conversation.Conversation
import com.jalreren.twilio_conversation.models.message.Message
import com.jalreren.twilio_conversation.types.MessageFetchingFlow
import com.twilio.conversations.Participant
import com.twilio.conversations.User
import solmetia.model.Messages
import kotlinx.coroutines.flow.Flow
import java.io.File

interface TwilioRepository: CleanRepository {
    /**
     * The contents of the map are not fixed by this signature; a Left Failure must be handled
     * before the TwilioAuth is read.
     */
    suspend fun getAccessToken(map: HashMap<String, Any>): Either<Failure, TwilioAuth>

    /**
     * Returns Unit, so success or failure of building the client is not reported through the
     * return value.
     */
    suspend fun createConversationClientWithToken(token: String)
    suspend fun subscribeToConversationEvents()

    suspend fun getConversations(): Flow<List<Conversation>>
    /**
     * Collectors get a sequence of SendMessageFlow states for one send rather than a single
     * result.
     */
    suspend fun sendMessage(message: String, conversationSid: String): Flow<SendMessageFlow>
    /**
     * Picks out an existing message by its sid within the conversation, where sendMessage takes
     * new text.
     */
    suspend fun sendMessageAgain(conversationSid: String, sid: String)
    suspend fun sendImageMessage(sId: String, file: File): Flow<SendMediaMessageFlow>
    suspend fun sendTypingStatus(sId: String)
    suspend fun streamConversationEvents(sId: String): Flow<ConversationEventFlow>

    /**
     * Fetching starts from a message index given as a Long, and progress arrives as
     * MessageFetchingFlow emissions.
     */
    suspend fun getMessagesByConversationSid(
        sid: String,
        afterIndex: Long
    ): Flow<MessageFetchingFlow>
    /**
     * Emits lists of the solmetia Messages model, a different type from the Message lists returned
     * by other fetch methods.
     */
    suspend fun observeMessagesFromCacheForever(sId: String): Flow<List<Messages>>
    /**
     * Returns a plain List once, with no Flow, so callers get no progress updates.
     */
    suspend fun getLastMessagesFromTwilio(sid: String, count: Int): List<Message>
    suspend fun fetchMessagesAfter(sId: String, index: Long): Flow<MessageFetchingFlow>

    /**
     * A null result means no user was returned, and callers must handle it.
     */
    suspend fun getSingleUserByFirebaseId(id: String, participantSid: String): UserForTwilio?
    suspend fun getUsersByFirebaseId(ids: List<String>): List<UserForTwilio>

    /**
     * Overload without the map argument. Its result needs the same Failure check as the map
     * version.
     */
    suspend fun getAccessToken(): Either<Failure, TwilioAuth>
    /**
     * The result is a nullable String that callers must check.
     */
    suspend fun createConversationClientWithSideEffect(): String?
    suspend fun registerFCMToken()
    suspend fun unregisterFCMToken()

    suspend fun isNotSelf(participant: Participant): Boolean

    suspend fun refreshLastMessagesWithCount(sId: String, count: Int)
    suspend fun refreshTheMessagesAndAddToCache()
    suspend fun refreshTheConversationsOnStart()

    suspend fun deleteMessageFromDb(sid: String)
    suspend fun streamConversations(): Flow<List<Conversation>>
    suspend fun getLastActiveTime(firebase_id: String) : LastActiveResponse
    suspend fun getConversationBySid(sId: String): Conversation?
    suspend fun clearAllConversationCache()
    suspend fun streamConversationCount(): Flow<Long>
    /**
     * The Invalid and ValidationFailed outcomes are separate, so callers can tell a refused chat
     * from a check that did not complete.
     */
    suspend fun checkItsValidAppointmentForChat(conversationSid : String): Flow<ChatValidationFlow>
    suspend fun markMessageAsRead(conversationSid: String, messageIndex: Long)

    suspend fun registerNotify(dto: NotifyDto): Either<Failure, NotifyRm>
    /**
     * The sid may be null, and the outcome still has to be checked as an Either.
     */
    suspend fun unregisterNotify(sid: String?): Either<Failure, Unit>

    suspend fun streamMessagesFromDb(conversationSid: String): Flow<List<Message>>
    /**
     * Returns null when no opponent user is resolved.
     */
    suspend fun getOpponentUserByConversationSid(conversationSid: String): User?
    suspend fun sendPendingMessagesIfExist(conversationSid: String)
}
