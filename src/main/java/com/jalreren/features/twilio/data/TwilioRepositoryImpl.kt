/*
 * Keeps a local Room cache of conversations, participant users and messages in step with the
 * Twilio Conversations client, and exposes that data as coroutine flows and suspend calls.
 * Conversation lists, message lists and user lookups each read the cache, refresh it from the live
 * client or the backend API, and then re-read the cache. Users resolved through the API are stored
 * first, because the conversation and message mappers look authors and participants up in that
 * table. SDK callbacks are moved onto a private IO scope. Backend calls return Either values, with
 * HTTP errors turned into Failure objects.
 */
package com.jalreren.features.twilio.data

import android.content.Context
import android.content.SharedPreferences
import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.clean.FirebaseToken
import com.jalreren.clean.USERDM
import com.jalreren.common.AppSharedPreferenceHelper
import com.jalreren.datasource.dm.TwilioAuth
import com.jalreren.datasource.remote.BaseRemoteApiService
import com.jalreren.features.auth_login.data.MeRm
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.features.twilio.domain.flow.ChatValidationFlow
import com.jalreren.features.twilio.domain.flow.ConversationEventFlow
import com.jalreren.features.twilio.domain.flow.SendMediaMessageFlow
import com.jalreren.features.twilio.domain.flow.SendMessageFlow
import com.jalreren.features.twilio.response.LastActiveResponse
import com.jalreren.features.twilio.response.UserForTwilio
import com.jalreren.mappers.createCSTwilioUser
import com.jalreren.mappers.mapToParticipant
import com.jalreren.mappers.toConversation
import com.jalreren.mappers.toEntity
import com.jalreren.mappers.toMessage
import com.jalreren.mappers.toMessageEntity
import com.jalreren.mappers.toSimplifiedDate
import com.jalreren.mappers.toUserForTwilio
import com.jalreren.room.JalrerenDatabase
import com.jalreren.twilio.ConversationClientWrapper
import com.jalreren.twilio.advanceLastReadMessageIndexAsync
import com.jalreren.twilio.getConversationBySidAsync
import com.jalreren.twilio.getLastMessage
import com.jalreren.twilio.getLastMessagesAsync
import com.jalreren.twilio.getMessagesAfterAsync
import com.jalreren.twilio.getSubscribedUserByAsync
import com.jalreren.twilio.getTemporaryImageUrlAsync
import com.jalreren.twilio.getUnreadMessageCountAsync
import com.jalreren.twilio.isExpirationReachedOut
import com.jalreren.twilio.isSeenOrDelivered
import com.jalreren.twilio.registerFCMTokenAsync
import com.jalreren.twilio.unregisterFCMTokenAsync
import com.jalreren.twilio_conversation.cache.dao.ConversationDao
import com.jalreren.twilio_conversation.cache.dao.ConversationUserDao
import com.jalreren.twilio_conversation.cache.dao.MessageDao
import com.jalreren.twilio_conversation.cache.entity.MessageEntity
import com.jalreren.twilio_conversation.models.conversation.FirebaseIds
import com.jalreren.twilio_conversation.models.conversation.createFakeParticipant
import com.jalreren.twilio_conversation.models.message.Message
import com.jalreren.twilio_conversation.types.FetchFailed
import com.jalreren.twilio_conversation.types.Fetched
import com.jalreren.twilio_conversation.types.FetchedFromDb
import com.jalreren.twilio_conversation.types.Fetching
import com.jalreren.twilio_conversation.types.MessageFetchingFlow
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.Participant
import com.twilio.conversations.User
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import solmetia.model.Messages
import timber.log.Timber
import com.jalreren.twilio_conversation.models.conversation.Conversation as AppConversation
import com.jalreren.twilio_conversation.models.conversation.Participant as AppParticipant
import com.twilio.conversations.Message as TwilioMessage

/**
 * Repository that combines the backend API, shared preferences holding the signed-in user and FCM
 * token, three DAOs, the app database and the Twilio client wrapper, which it creates lazily.
 */
class TwilioRepositoryImpl(
    private val apiService: BaseRemoteApiService,
    private val sharedPreferences: SharedPreferences,
    internal val userDao: ConversationUserDao,
    internal val messageDao: MessageDao,
    internal val conversationDao: ConversationDao,
    internal val context: Context,
    private val appDb: JalrerenDatabase,
    private val sharedPreferenceHelper: AppSharedPreferenceHelper,
    internal val clientWrapper: ConversationClientWrapper
) : TwilioRepository {

    companion object {
        private const val CS_TAG = "CSConversations"
    }

    /**
     * Uses a SupervisorJob, so one failed job launched from an SDK callback does not cancel the
     * other jobs on this scope.
     */
    private val repositoryScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Starts callback work on repositoryScope. The exception handler only logs the message, so an
     * uncaught failure in a launched block is dropped instead of reaching the default handler.
     */
    private fun launch(block: suspend CoroutineScope.() -> Unit): Job = repositoryScope
        .launch(context = CoroutineExceptionHandler({ _, throwable ->
            Timber.d("Exception: ${throwable.localizedMessage}")
        }), block = block)

    /**
     * Re-emits the size of every list the DAO stream produces. For example, a cache holding 3
     * conversations emits 3L.
     */
    override suspend fun streamConversationCount(): Flow<Long> = flow {
        conversationDao.streamAllConversations().collect {
                conversations -> emit(conversations.size.toLong())
        }
    }

    /**
     * Client-level listener attached by subscribeToConversationEvents. Only the added and updated
     * callbacks do work, and each passes it to the repository scope so the SDK callback returns at
     * once.
     */
    private val conversationClientListener: ConversationsClientListener =
        object : ConversationsClientListener {

            override fun onClientSynchronization(status: ConversationsClient.SynchronizationStatus) {

            }

            override fun onConversationAdded(conversation: Conversation) {
                launch {
                    conversationClientAdd(conversation)
                }
            }

            override fun onConversationUpdated(
                conversation: Conversation,
                updateReason: Conversation.UpdateReason
            ) {
                Timber.d(conversation.toString())
                launch {
                    conversationClientAddAndLog(conversation)
                }
            }

            override fun onConversationDeleted(conversation: Conversation) {
            }

            override fun onConversationSynchronizationChange(conversation: Conversation) {
                // This event will be fired as the client synchronizes all conversations
            }

            override fun onError(errorInfo: ErrorInfo) {
            }

            override fun onConnectionStateChange(connectionState: ConversationsClient.ConnectionState) {}

            override fun onTokenExpired() {}

            override fun onTokenAboutToExpire() {}

            override fun onNewMessageNotification(
                conversationSid: String,
                messageSid: String,
                messageIndex: Long
            ) {
                Timber.d("On new message notification")
            }

            override fun onAddedToConversationNotification(conversationSid: String) {
                Timber.d("$conversationSid on added to conversation Noti")
            }

            override fun onRemovedFromConversationNotification(conversationSid: String) {

            }

            override fun onNotificationSubscribed() {

            }

            override fun onNotificationFailed(errorInfo: ErrorInfo) {
            }

            override fun onUserUpdated(user: User, updateReason: User.UpdateReason) {

            }

            override fun onUserSubscribed(user: User) {

            }

            override fun onUserUnsubscribed(user: User) {

            }
        }

    /**
     * Per-conversation listener that getConversations attaches to each of the user's
     * conversations. New messages and updated messages are handled on the repository scope.
     */
    private val conversationListener = object : ConversationListener {

        override fun onTypingEnded(conversation: Conversation, participant: Participant) {

        }

        override fun onSynchronizationChanged(conversation: Conversation) {
            Timber.d("On Synchronization Changed")
        }

        override fun onParticipantUpdated(
            participant: Participant,
            reason: Participant.UpdateReason
        ) {


        }

        override fun onMessageDeleted(message: TwilioMessage) {
            Timber.d("On Message Deleted")
        }

        override fun onParticipantAdded(participant: Participant) {
        }

        override fun onMessageUpdated(message: TwilioMessage, reason: TwilioMessage.UpdateReason) {
            launch {
                conversationListenerAddMessageAlt(message)
            }
        }

        override fun onTypingStarted(conversation: Conversation, participant: Participant) {

        }

        override fun onParticipantDeleted(participant: Participant) {

        }

        override fun onMessageAdded(message: TwilioMessage) {
            launch {
                conversationListenerAddMessage(message)
            }
        }
    }

    /**
     * Creates nothing itself. It gets the client from the wrapper and registers
     * conversationClientListener on it.
     */
    override suspend fun subscribeToConversationEvents() {
        val chatClient = clientWrapper.getChatClient()
        chatClient.addListener(conversationClientListener)
    }

    /**
     * Any exception is logged and then turned into a Failure by handleException, where an HTTP 403
     * becomes VoipFailure.CallInvalidTime.
     */
    override suspend fun getAccessToken(map: HashMap<String, Any>): Either<Failure, TwilioAuth> {
        return try {
            Either.SUCCESS(apiService.requestTwilioAccessToken(map))
        } catch (e: Exception) {
            Timber.e(e)
            Either.FAILED(handleException(e))
        }
    }

    /**
     * Sends a fixed request map with ios and video both false. Unlike the map overload, it does
     * not log the exception before turning it into a Failure.
     */
    override suspend fun getAccessToken(): Either<Failure, TwilioAuth> {
        val map = hashMapOf<String, Any>()
        map["ios"] = false
        map["video"] = false
        return try {
            Either.SUCCESS(apiService.requestTwilioAccessToken(map))
        } catch (e: Exception) {
            Either.FAILED(handleException(e))
        }
    }

    /**
     * Failures go through handleNotifyException, which skips the 403 mapping that handleException
     * applies.
     */
    override suspend fun registerNotify(dto: NotifyDto): Either<Failure, NotifyRm> {
        return try {
            Either.SUCCESS(apiService.registerNotify(dto))
        } catch (e: Exception) {
            Either.FAILED(handleNotifyException(e))
        }
    }

    /**
     * A null sid makes the !! throw NullPointerException inside the try, so the caller receives a
     * FAILED result rather than an exception.
     */
    override suspend fun unregisterNotify(sid: String?): Either<Failure, Unit> = try {
        apiService.unregisterNotify(sid!!)
        Either.SUCCESS(Unit)
    } catch (e: Exception) {
        Either.FAILED(handleNotifyException(e))
    }

    /**
     * Emits exactly twice per collection, cached list first and then the list re-read after the
     * refresh, both sorted newest lastMessageDate first.
     */
    override suspend fun getConversations(): Flow<List<com.jalreren.twilio_conversation.models.conversation.Conversation>> = flow {
        // The first emission comes only from the DAO, so the caller sees cached data before any
        // network work starts.
        val stored = conversationDao.getAllConversations()
            .map { it.toConversation() }
            .sortedByDescending { it.lastMessageDate }

        emit(stored)

        // Refresh the local cache from the live client; on failure the cached data is re-emitted
        try {
            // Each conversation has the listener removed and then added again, so collecting this
            // flow repeatedly does not register the same listener object twice.
            val chatClient = clientWrapper.getChatClient()
            val twilioConversations = chatClient.myConversations

            // Every conversation is mapped before any insert. If one mapping throws, the catch
            // below skips the whole insert, and the second emission then repeats the cached list.
            val appConversations = twilioConversations.map { twilioConversation ->
                twilioConversation.removeListener(conversationListener)
                twilioConversation.addListener(conversationListener)
                mapToAppConversation(twilioConversation)
            }

            conversationDao.insertAll(appConversations.map { it?.toEntity()!! })

        } catch (e: Throwable) {
            Timber.d(e)
        }

        val updated = conversationDao.getAllConversations()
            .map { it.toConversation() }
            .sortedByDescending { it.lastMessageDate }

        emit(updated)
    }

    override suspend fun streamConversations(): Flow<List<AppConversation>> = channelFlow {
        val conversationsFlow = conversationDao.streamAllConversations()

        conversationsFlow.collectLatest { conversations ->
            send(conversations.map { it.toConversation() })
        }
    }

    /**
     * Builds the app model from a live conversation. Each participant is resolved through
     * getSingleUserByFirebaseId, so this can read the user cache or call the API.
     */
    private suspend fun mapToAppConversation(conversation: com.twilio.conversations.Conversation): AppConversation {
        val participantList: List<AppParticipant?> = conversation.participantsList.map { twiParticipant ->
            val twilioPatientDb = getSingleUserByFirebaseId(twiParticipant.identity, twiParticipant.sid)
            twilioPatientDb?.mapToParticipant()
        }

        // Needs at least one participant whose id differs from the stored user; otherwise first
        // throws NoSuchElementException. getConversations and refreshTheConversationsOnStart catch
        // that, but getConversationBySid does not.
        val loggedUser = sharedPreferences.USERDM

        // the other party of the conversation (not the logged-in user)
        val otherParticipant = participantList.first { participant -> participant?.id != loggedUser?.id }

        val firebaseIds =
            generateFirebaseIdsOfTwoParties(participantList)

        // A null last message falls back to an empty string, and a null unread count falls back to
        // 0.
        val conversationTwoParties = AppConversation(
            sId = conversation.sid,
            lastMessageDate = conversation.lastMessageDate,
            lastMessage = conversation.getLastMessage()
                ?: "",
            opponent = otherParticipant!!,
            unreadMessageCount = conversation.getUnreadMessageCountAsync()
                ?: 0L,
            patientFirebaseId = firebaseIds.forPatient,
            doctorFirebaseId = firebaseIds.forDoctor
        )

        return conversationTwoParties

    }

    /**
     * Decides which party is the patient and which is the doctor from the app's package name. The
     * same first calls as in mapToAppConversation pick the other party and the signed-in user.
     */
    private fun generateFirebaseIdsOfTwoParties(participantList: List<AppParticipant?>): FirebaseIds {
        val loggedUser = sharedPreferences.USERDM

        // the other party of the conversation
        val patientInThisClinic =
            participantList.first { item: AppParticipant? ->
                item?.id != loggedUser?.id
            }

        // loggedInUser
        val loggedInUser = participantList.first { it?.id == loggedUser?.id }

        // set doctorFirebaseId and patientFirebaseId
        val firebaseIds: FirebaseIds =
            if (context.packageName.contains("doctor")) {
                // In a build whose package name contains "doctor", the other party is the patient.
                // With self {id 5, firebaseId "a"} and other {id 9, firebaseId "b"}, this gives
                // FirebaseIds("b", "a").
                FirebaseIds(
                    patientInThisClinic?.firebaseId!!,
                    loggedInUser?.firebaseId!!
                )
            } else {
                // In any other build, the signed-in user is the patient, so the same pair gives
                // FirebaseIds("a", "b"). In both branches the first argument is the patient's id.
                FirebaseIds(
                    loggedInUser?.firebaseId!!,
                    patientInThisClinic?.firebaseId!!
                )
            }
        return firebaseIds
    }

    /**
     * Stores the first 10 messages of the conversation in the cache.
     */
    suspend fun addToCache(conversationId:String){
           // Requests messages after index 0 with a count of 10, and inserts them in a single
           // batch. An unknown sid inserts nothing, and any exception is logged and swallowed.
           try {
               val messages = clientWrapper.getChatClient()
                   .getConversationBySidAsync(conversationId)
                   ?.getMessagesAfterAsync(0, 10)
               messages?.let { messageList ->
                   messageDao.insertAll(messageList.map { it.toAppMessage().toMessageEntity(conversationId) })
               }
           }catch (e: Exception) {
               Timber.e(e)
           }
    }

    /**
     * Maps the cached rows on Dispatchers.Default. Unlike getConversations, the result is not
     * sorted by last message date.
     */
    suspend fun getConversationsFromCache(): List<Any> {

      return  withContext(Dispatchers.Default) {

            val conversationEntities= conversationDao.getAllConversations()
            val allPatients = conversationEntities.map { it.toConversation() }
            allPatients
        }
    }

    /**
     * Full startup refresh: it caches users, then conversations, then recent messages, in that
     * order. A failure is logged by onFailure, and any steps already written to the database stay.
     */
    override suspend fun refreshTheConversationsOnStart() {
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
            // Runs before the mapping below so that the one batched API call fills the user table.
            // After that, getSingleUserByFirebaseId can answer from the cache instead of making
            // one API call per participant.
            fetchAndInsertParticipants(conversations)

            // Reads myConversations again and maps it the same way as mapToAppConversation, but
            // attaches no conversationListener.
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
                    val lastMessage = conversation.getLastMessage() ?: ""
                    val unreadCount = conversation.getUnreadMessageCountAsync() ?: 0L
                    AppConversation(
                        sid,
                        lastInteractionDate,
                        lastMessage,
                        otherParticipant!!,
                        unreadCount,
                        firebaseIds.forPatient,
                        firebaseIds.forDoctor
                    )

                }
            conversationDao.insertAll(ConvoList.map {
                it.toEntity()
            })

            // Runs only after the conversation rows are inserted, because it iterates over the
            // cached conversations.
            refreshTheMessagesAndAddToCache()
        }.onFailure {
            Timber.d(it)
        }


    }

    /**
     * For each cached conversation, in DAO order, stores its last 8 messages. If one conversation
     * throws, the loop stops, and messages already inserted for earlier conversations remain.
     */
    override suspend fun refreshTheMessagesAndAddToCache() {
        // Any failure silently stops the refresh
        try {
            val allConversations =  conversationDao.getAllConversations()
            for (t in allConversations)
            {
                // The read index of each conversation's opponent sets every message's seen or
                // delivered status inside getLastMessagesFromTwilio.
                with(getLastMessagesFromTwilio(t.sid, 8).map { message ->  message.toMessageEntity(t.sid) }) {
                    Timber.tag("Conversation_").d(this.toString())
                    // Empty batches are skipped.
                    if (this.isEmpty().not())
                    messageDao.insertAll(this)
                }
            }
        } catch (e: Throwable) {
        }
    }



    /**
     * Emits at most once. A sid that is not cached completes the flow with no emission, and an API
     * failure or a failure reading result.chat emits ValidationFailed.
     */
    override suspend fun checkItsValidAppointmentForChat(conversationSid: String) :Flow<ChatValidationFlow> =flow {

       val data = conversationDao.getConversationBysId(conversationSid)
           if(data==null) return@flow
        else{
            val doctorFId = data.doctorFirebaseId
            val patientFId = data.patientFirebaseId
           // The cached doctor and patient Firebase ids come from generateFirebaseIdsOfTwoParties
           // when the conversation was stored.
           val result =
               runCatching {
                    apiService.checkAppointmentValidationByFSId(doctorFId, patientFId)
               }.getOrElse {
                   emit(ChatValidationFlow.ValidationFailed)
                   return@flow
               }


            try {
                 if(result.chat.isCommunicationAllowed) emit(ChatValidationFlow.Valid)
                 else emit(ChatValidationFlow.Invalid)
            } catch (e: Throwable) {
                 emit(ChatValidationFlow.ValidationFailed)
            }

       }
    }


    /**
     * Every stored message of conversationSid with status "sending" is resent to it; an empty
     * result does nothing.
     */
    override suspend fun sendPendingMessagesIfExist(conversationSid: String) {
        messageDao.getMessagesByConversationId(conversationSid).filter { it.status == "sending" }.let {
            if (it.isEmpty()) return
            it.forEach { messageEntity ->
                // Only text messages are sent again; their stored pending copy is dropped first
                if (messageEntity.messageType == "text") {
                    messageDao.deleteEntity(messageEntity)
                    // Collecting with an empty body is what runs the cold send flow. Messages are
                    // resent one at a time, in the order the DAO returned them.
                    sendMessage(messageEntity.messageBody!!, conversationSid).collect { }
                }

            }
        }
    }

    override suspend fun deleteMessageFromDb(sid: String) {
        messageDao.deleteMessageBySid(sid)
    }

    /**
     * Throws if no message with this sid is cached. Otherwise the stored copy is deleted before
     * the text is sent again through sendMessage.
     */
    override suspend fun sendMessageAgain(conversationSid: String, sid: String) {
        messageDao.getMessageBySid(sid)!!.apply {
            messageDao.deleteEntity(this)
            sendMessage(messageBody!!, conversationSid).collect { }
        }
    }

    /**
     * A cache hit returns without contacting Twilio. On a miss, the live conversation is mapped
     * but not inserted into the cache.
     */
    override suspend fun getConversationBySid(sId: String): com.jalreren.twilio_conversation.models.conversation.Conversation? {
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

    /**
     * A missing FCM token makes the !! throw inside runCatching, so the failure is only logged, as
     * with any SDK error.
     */
    override suspend fun registerFCMToken() {
        kotlin.runCatching {
            val token = sharedPreferences.FirebaseToken
            clientWrapper.getChatClient().registerFCMTokenAsync(
                token!!
            )
        }.onFailure {
            Timber.d("Error registering fcm token")
        }
    }

    override suspend fun unregisterFCMToken() {
        try {
            val fcmToken = sharedPreferences.FirebaseToken
            val client = clientWrapper.getChatClient()
            client.unregisterFCMTokenAsync(fcmToken!!)
        } catch (exception: Throwable) {
            Timber.d("Error unregistering fcm token")
        }
    }

    /**
     * Moves the read marker forward only. If the last read index is 7, a call with 5 does nothing
     * and a call with 9 advances it. A null index counts as -1, so index 0 still advances.
     */
    override suspend fun markMessageAsRead(
        conversationSid: String,
        messageIndex: Long
    ) {
        val client = clientWrapper.getChatClient()
        val conversation = client.getConversationBySidAsync(sid = conversationSid)
        val lastReadMessageIndex = conversation?.lastReadMessageIndex ?: -1
        if (conversation == null) {
            return
        }

        if (messageIndex <= lastReadMessageIndex) {
            return
        } else {
            conversation.advanceLastReadMessageIndexAsync(messageIndex)
        }
    }

    /**
     * Returns null for an unknown sid. It throws NoSuchElementException if every participant's
     * identity equals the signed-in user's Firebase id.
     */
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

    /**
     * Resolves the participants of all given conversations with one API call and stores each
     * returned user together with a participant sid.
     */
    private suspend fun fetchAndInsertParticipants(conversations: List<Conversation>) {
        val allParticipants = conversations.flatMap { conversation ->
            conversation.participantsList.map { participant -> participant }
        }
        val identities = allParticipants.map { twilioParticipant -> twilioParticipant.identity }
        // The identities are joined with the default ", " separator. A user who is in several
        // conversations appears once per conversation in this string.
        val idsStr = identities.joinToString()
        val user = apiService.getUsersByFirebaseIds(idsStr)
        // Response users are matched to participants by identity (the same user can take part in
        // several conversations, so the response need not follow the request's order)
        user.data.forEach { users ->
            val participant = allParticipants.firstOrNull { it.identity == users.firebaseId } ?: return@forEach
            // The stored participantSid comes from the first participant with a matching identity.
            // Returned users that match no participant are skipped.
            val identity = participant.sid
            val entity = users.toEntity(1, identity)
            userDao.insert(entity)
        }
    }

    /**
     * The flow is cold: sendMessageFlow runs only when the caller collects, which is why the
     * resend paths above call collect.
     */
    override suspend fun sendMessage(
        message: String,
        conversationSid: String
    ): Flow<SendMessageFlow> = flow { sendMessageFlow(this@TwilioRepositoryImpl, message, conversationSid) }

    /**
     * Also cold. emitSendImage receives the collector and runs only on collection.
     */
    override suspend fun sendImageMessage(
        sId: String,
        file: File
    ): Flow<SendMediaMessageFlow> = flow { emitSendImage(sId, file, this) }


    /**
     * Creates the client on first use only, and returns null whether or not it created one.
     */
    override suspend fun createConversationClientWithSideEffect(): String? {
        if (!clientWrapper.isClientCreated()) {
            clientWrapper.create(context)
        }
        return null
    }

    override suspend fun createConversationClientWithToken(token: String) {

    }

    /**
     * Emits [Fetching], then the messages cached in the DB as [FetchedFromDb]. Afterwards the cache
     * is synced with Twilio: messages newer than the one returned by
     * [MessageDao.getFirstMessageByConversationId] are stored, and the last 300 messages of the
     * conversation are stored as well. A failure during the sync is logged and emitted as
     * [FetchFailed]. In any case the cache is read again and emitted as [Fetched], and the messages
     * with the "failed" status are removed from the DB.
     *
     * @param sid the conversation SID.
     *
     * @return the Flow object, that can emit [Fetching], [FetchedFromDb], [FetchFailed] or [Fetched].
     */
    override suspend fun getMessagesByConversationSid(sid: String, afterIndex: Long): Flow<MessageFetchingFlow> =
        flow {

            //sending the signal, that the messages are now fetching.
            emit(Fetching)
            // Cached rows are sorted newest first, and an expired "sending" row is shown as
            // "failed" before the first emission.
            val messages = sortedMessagesFromCache(sid)
            val messagesWithFineGrainStatus = copyWithFineGrainStatus(messages)
            val appMessages = messagesWithFineGrainStatus.map { it.toMessage() }
            //sent fetched result from DB.
            emit(
                FetchedFromDb(
                    messages = appMessages,
                    count = messages.size,
                )
            )

            //check if there are any messages in db
            val message = messageDao.getFirstMessageByConversationId(sid)
            // The client is created here if it does not exist yet, so that getChatClient below has
            // one to return.
            if (!clientWrapper.isClientCreated()) {
                clientWrapper.create(context)
            }
            try {
                val client = clientWrapper.getChatClient()
                // A null snapshot skips the incremental step below, and getLastMessagesFromTwilio
                // returns an empty list for it. In that case the sync inserts nothing but still
                // reaches the Fetched emission.
                var chatConversationSnapshot = client.getConversationBySidAsync(sid)

                if (message != null) {

                    val opponentLastReadMessageIndex =
                        chatConversationSnapshot?.getLastMessageIndexOfOpponent()
                    val lastMessageIndex = chatConversationSnapshot?.lastMessageIndex

                    //checking if there are new messages after the cached message index,
                    //then refreshing the cache
                    if (lastMessageIndex != message.messageIndex) {

                        // For example, if the cached index is 40 and Twilio's last index is 45,
                        // messages after 40 are inserted one by one, with status based on the
                        // opponent's read index.
                        chatConversationSnapshot?.getMessagesAfterAsync(message.messageIndex)
                            ?.map {
                                val appMessage = it.toAppMessage(opponentLastReadMessageIndex!!)
                                appMessage.toMessageEntity(it.conversationSid)
                            }
                            ?.forEach { messageDao.insert(it) }
                    }
                }

                //fetch last max messages count and put them into DB
                val messagesList = getLastMessagesFromTwilio(sid, 300)
                // The 300-message pull runs even after the incremental step, so rows that are
                // already cached are inserted again with freshly computed status.
                messagesList.forEach { message ->
                    val entity = message.toMessageEntity(chatConversationSnapshot?.sid!!)
                    messageDao.insert(entity)
                }
            } catch (t: Throwable) {
                Timber.e(t)
                // Emitting FetchFailed does not end the flow; the cached messages are still
                // emitted as Fetched below.
                emit(FetchFailed(t))
            }
            //in any case, emit the current state of the cache
            val syncedMessages = sortedMessagesFromCache(sid)
            val syncedWithFineGrainStatus = copyWithFineGrainStatus(syncedMessages)
            val syncedAppMessages = syncedWithFineGrainStatus.map { it.toMessage() }
            emit(
                Fetched(
                    messages = syncedAppMessages,
                    count = syncedWithFineGrainStatus.size,
                )
            )

            // Deletion happens after the Fetched emission, so the UI sees an expired message once
            // as "failed" before its row is removed.
            val failedMessages = syncedWithFineGrainStatus.filter { it.status == "failed" }
            failedMessages.forEach { messageDao.deleteMessageBySid(it.sid) }
        }

    /**
     * Returns a copy whose status is recomputed by comparing this row's messageIndex with the
     * given read index.
     */
    private suspend fun MessageEntity.changeStatusIfRequired(
        lastReadIndexOfParticipant: Long,
    ): MessageEntity {

        return copy(
            status = lastReadIndexOfParticipant.isSeenOrDelivered(
                messageIndex
            )
        )

    }

    /**
     * Picks the opponent by comparing identities with the signed-in user's Firebase id. It returns
     * -1 when there is no opponent or no read index.
     */
    internal suspend fun Conversation.getLastMessageIndexOfOpponent(): Long {

        val participantList = participantsList
        Timber.d(participantList.map { it.identity }.toString())
        // The opponent is the first participant that is not the signed-in user
        val opponent = participantsList?.firstOrNull { it.identity != sharedPreferences.USERDM?.firebaseId }
        Timber.d(sharedPreferences.USERDM?.firebaseId.toString())


        return opponent?.lastReadMessageIndex ?: -1

    }

    /**
     * Empty when the conversation cannot be found for this sid.
     */
    override suspend fun getLastMessagesFromTwilio(
        sid: String,
        count: Int,
    ): List<Message> {

        // The opponent is the first participant whose identity differs from the signed-in user's
        // Firebase id.
        val conversation = clientWrapper.getChatClient().getConversationBySidAsync(sid)
        val opponent = conversation?.participantsList?.firstOrNull { it.identity != sharedPreferences.USERDM?.firebaseId }
        Timber.d(opponent?.identity.toString())

        val subscribed = clientWrapper.getChatClient().getConversationBySidAsync(sid)?.getParticipantByIdentity(opponent?.identity)?.getSubscribedUserByAsync()
        Timber.d("$subscribed.,")
        // When the opponent or its read index is unknown, -1 is passed to every message, and each
        // status is derived from that.
        var lastIndex = opponent?.lastReadMessageIndex ?: -1
        Timber.d("Last read Message Index: $lastIndex")
        // getLastMessagesAsync(count) decides how many messages are returned. The result keeps the
        // order it delivers.
        return conversation?.getLastMessagesAsync(count)?.map { message ->

            message.toAppMessage(opponentLastReadMessageIndex = lastIndex)

        } ?: emptyList()

    }


    /**
     * Converts an SDK message into the app model, using the user cache for the author and the
     * opponent's read index for the status.
     */
    internal suspend fun TwilioMessage.toAppMessage(
        opponentLastReadMessageIndex: Long = -1L,
    ): Message {

        // An empty author lookup is how customer-service messages are recognised, because
        // getSingleUserByFirebaseId never caches that identity.
        val userEntity = userDao.getUserByFirebaseId(author).firstOrNull()
        // Only the first attachment's temporary URL is used. Any attachment makes the type
        // "media", and none makes it "text".
        val mediaUrl = attachedMedia.firstOrNull()?.getTemporaryImageUrlAsync()
        // An author without a cached user is shown as customer service
        val participant = when {
            userEntity == null -> AppParticipant(participantName = "Customer Service", participantImageUrl = "", participantSid = "")
            userEntity.id != sharedPreferences.USERDM?.id -> userEntity.mapToParticipant()
            else -> createFakeParticipant()
        }

        return Message(
            sid,
            body,
            author = participant!!,
            conversationSid = conversationSid,
            mediaTemporaryUrl = mediaUrl,
            messageType = if (mediaUrl == null) "text" else "media",
            dateUpdated = dateUpdatedAsDate,
            messageIndex = messageIndex,
            simplifiedDate = dateUpdatedAsDate.toSimplifiedDate(),
            status = opponentLastReadMessageIndex.isSeenOrDelivered(messageIndex)

        )



    }

    /**
     * Inserts the messages one at a time. Any exception, including one while resolving the
     * conversation, is logged and swallowed.
     */
    override suspend fun refreshLastMessagesWithCount(sId: String, count: Int) {
        try {

            // An empty result inserts nothing.
            getLastMessagesFromTwilio(sId, count)
                .takeUnless { it.isEmpty() }
                ?.forEach {
                    messageDao.insert(it.toMessageEntity(sId))
                }

        } catch (ex: Throwable) {
            Timber.d(ex.toString())
        }


    }

    // Loads up to 10 messages after the given index, stores them in the local cache,
    // then emits all cached messages of the conversation.
    override suspend fun fetchMessagesAfter(
        sId: String,
        index: Long,
    ): Flow<MessageFetchingFlow> = flow {

        // Emits only Fetched, with no Fetching first. An unknown sid or an empty page still emits
        // the whole cache.
        val client = clientWrapper.getChatClient()
        val conversation = client.getConversationBySidAsync(sId)
        // Read index of the other participant, looked up once for the whole batch.
        var lastReadMessageIndex: Long? = null
        // Messages are mapped in the order returned by getMessagesAfterAsync, which decides which
        // message sets lastReadMessageIndex first.
        val messages = conversation?.getMessagesAfterAsync(
            index = index, count = 10
        )?.map { message ->
            val user = userDao.getUserByFirebaseId(message.author).firstOrNull()
            var mediaLink: String? = null
            if (message.attachedMedia.isNotEmpty()) {
                mediaLink = message.attachedMedia.first().getTemporaryImageUrlAsync()
            }
            // Messages whose author matches the stored user become the fixed "me" participant; an
            // author without a cached user is shown as customer service; all others map from the
            // cached user row.
            val participant = if (user == null) {
                AppParticipant(participantName = "Customer Service", participantImageUrl = "", participantSid = "")
            } else if (user.id != sharedPreferences.USERDM?.id) {

                // Only the first message from another user triggers the participant lookup; later
                // messages in the batch reuse that index, and messages mapped before it pass -1.
                if (lastReadMessageIndex == null)
                    lastReadMessageIndex =
                        conversation.getParticipantBySid(user.participantSid)?.lastReadMessageIndex
                user.mapToParticipant()
            } else createFakeParticipant()

            Message(
                sId = message.sid,
                body = message.body,
                dateUpdated = message.dateUpdatedAsDate,
                messageIndex = message.messageIndex,
                author = participant!!,
                conversationSid = sId,
                mediaTemporaryUrl = mediaLink,
                messageType = if (mediaLink == null) "text" else "media",
                simplifiedDate = message.dateUpdatedAsDate.toSimplifiedDate(),
                status = (lastReadMessageIndex ?: -1).isSeenOrDelivered(
                    message.messageIndex
                )
            )
        }

        // All new messages are inserted in one batch, and only if at least one was returned.
        if (!messages.isNullOrEmpty()) messageDao.insertAll(messages.map {
            it.toMessageEntity(
                sId
            )
        })

        // The emission holds every cached message of the conversation, not only this page, sorted
        // newest first.
        val allMessagesFromCache = sortedMessagesFromCache(sId)
        emit(
            Fetched(
                allMessagesFromCache.map { messageEntity ->
                    messageEntity.toMessage()
                }, allMessagesFromCache.size
            )
        )
    }

    /**
     * Newest first by dateUpdated. Every cache emission in this repository uses this order.
     */
    internal suspend fun sortedMessagesFromCache(sId: String): List<MessageEntity> {
        return messageDao.getMessagesByConversationId(sId)
            .sortedByDescending { it.dateUpdated }
    }
    override suspend fun getUsersByFirebaseId(ids: List<String>): List<UserForTwilio> {
        return emptyList()
    }

    /**
     * Runs on Dispatchers.IO. The customer-service identity gets a made-up user and touches
     * neither the database nor the API.
     */
    override suspend fun getSingleUserByFirebaseId(id: String, participantSid: String): UserForTwilio? =
        withContext(Dispatchers.IO) {
            // cs-check
            if (id.isCustomerServiceIdentity()) return@withContext createCSTwilioUser(id, participantSid)
            //cs check end

            // user-from-cache; a cached user is reused for up to 15 reads before refetching
            val localList = userDao.getUserByFirebaseId(id)
            // A cached row is read at most while its readCount is 15 or less. A row at 15 is
            // served and raised to 16; the next read at 16 goes to the API.
            if(localList.isNotEmpty() && localList.first().readCount <= 15){
                //update localdb user readcount
                val cacheUser = localList.first()
                val updatedUser =cacheUser.copy(
                    readCount = cacheUser.readCount +1,
                    lastUpdatedTimeStamp = System.currentTimeMillis()
                )
                val updateLocalUser = updatedUser
                // The readCount increment and the timestamp are written together inside a DAO
                // transaction.
                userDao.withTransaction {
                    updateUser(updateLocalUser)
                }

            }else{
                // user from network and save to local DB
                val remoteUser = apiService.getUsersByFirebaseIds(id)
                // Uses only the first returned user. An empty response throws
                // NoSuchElementException, which reaches the caller because nothing here catches
                // it.
                val firstUser = remoteUser.data.first().toEntity(1, participantSid)
                userDao.insert(firstUser)
            }

            // The result is always read back from the cache after either path. If no row exists,
            // the result is null.
            val all = userDao.getUserByFirebaseId(id)
            val first = if (all.isNotEmpty()) all.first() else null
            (first ?: return@withContext null).toUserForTwilio()
        }


    /**
     * Passes the API result straight through; errors are not wrapped in Either here.
     */
    override suspend fun getLastActiveTime(id: String): LastActiveResponse {
        return apiService.getLastActiveTime(id)
    }

    /**
     * Exact string match with the fixed customer-service identity; no other identity is treated
     * this way.
     */
    private fun String.isCustomerServiceIdentity() = this == "jalreren-admin-chat-identity"


    /**
     * Sends a typing signal on a live conversation; an unknown sid does nothing.
     */
    override suspend fun sendTypingStatus(sId: String) {
        val c =   clientWrapper.getChatClient()
        val conversation = c.getConversationBySidAsync( sId)
        conversation?.typing()
    }

    /**
     * Typing of the other participants, and their new messages and reads, while collected. An
     * unknown sid gives no events.
     */
    override suspend fun streamConversationEvents(sId: String): Flow<ConversationEventFlow> = callbackFlow {
        val conversation = clientWrapper.getChatClient().getConversationBySidAsync(sId)
        // The signed-in user's Firebase id is read once, when the flow starts, and used by the
        // callbacks below.
        val myFirebaseId = sharedPreferences.USERDM?.firebaseId
        val listener = object : ConversationListener {
            override fun onMessageAdded(message: TwilioMessage) {
                // The user's own messages and read updates are filtered out, but typing events
                // pass through for any participant.
                if (message.author != myFirebaseId) trySend(ConversationEventFlow.MessagesChanged)
            }

            override fun onParticipantUpdated(participant: Participant, reason: Participant.UpdateReason) {
                if (participant.identity != myFirebaseId) trySend(ConversationEventFlow.MessagesChanged)
            }

            override fun onTypingStarted(conversation: Conversation, participant: Participant) {
                trySend(ConversationEventFlow.TypingStarted(participant))
            }

            override fun onTypingEnded(conversation: Conversation, participant: Participant) {
                trySend(ConversationEventFlow.TypingEnded(participant))
            }
        }
        conversation?.addListener(listener)
        // callbackFlow requires awaitClose. It keeps the flow open while it is collected and
        // removes the listener on cancellation, so the conversation does not keep calling a closed
        // channel.
        awaitClose { conversation?.removeListener(listener) }
    }

    /**
     * Clears every table in the app database, not only the conversation tables.
     */
    override suspend fun clearAllConversationCache() {
        appDb.clearAllTables()
    }

    override suspend fun observeMessagesFromCacheForever(sId: String): Flow<List<Messages>> =
        channelFlow {
           messageDao.getMessagesByConversationId(sId)
        }

    override suspend fun isNotSelf(participant: Participant): Boolean {
        val user: MeRm? = sharedPreferences.USERDM
        // A participant without a cached user (customer service) counts as not self, as in
        // toAppMessage; with no stored self user, the cached id is compared with null.
        return userDao.getUserByFirebaseId(participant.identity).firstOrNull()?.id != user?.id
    }

    /**
     * Returns new objects and leaves the stored rows untouched. The "failed" status exists only in
     * the copies until getMessagesByConversationSid deletes those rows.
     */
    private suspend fun copyWithFineGrainStatus(messages: List<MessageEntity>): List<MessageEntity> {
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

    /**
     * Mapping runs on Dispatchers.Default through flowOn. collectLatest drops a list that is still
     * being sent when a newer one arrives.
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
        // The opponent's participant sid comes from the cached conversation, and its read index
        // comes from the live participant.
        val conversationEntity = conversationDao.getConversationBysId(conversationSid)
        val opponentParticipantSid = conversationEntity?.opponent?.participantSid
        val client = clientWrapper.getChatClient()
        val conversation = client.getConversationBySidAsync(conversationSid)
        val participant = conversation?.getParticipantBySid(opponentParticipantSid)
        return participant?.lastReadMessageIndex ?: -1
    }

    /**
     * Overrides the repository interface's default mapping for one case; everything else goes to
     * super.
     */
    override fun handleException(e: Throwable): Failure {
        return when (e) {
            is HttpException -> {
                when (e.code()) {
                    // An HTTP 403 is reported as the call-time failure, while other status codes
                    // use the interface's default handling.
                    403 -> VoipFailure.CallInvalidTime
                    else -> super.handleException(e)
                }
            }
            else -> {
                super.handleException(e)
            }
        }
    }

    /**
     * Always uses the interface's default mapping, so a 403 here is not turned into
     * CallInvalidTime.
     */
    private fun handleNotifyException(e: java.lang.Exception): Failure {
        return super.handleException(e)
    }

    /**
     * Failure subtype returned by handleException for a 403 response.
     */
    sealed class VoipFailure : Failure() {
        object CallInvalidTime : VoipFailure()
    }
}
