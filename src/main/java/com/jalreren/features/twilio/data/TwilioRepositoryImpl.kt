package com.jalreren.features.twilio.data

import android.content.Context
import android.content.SharedPreferences
import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.common.AppSharedPreferenceHelper
import com.jalreren.datasource.dm.TwilioAuth
import com.jalreren.datasource.remote.BaseRemoteApiService
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.room.JalrerenDatabase
import com.jalreren.twilio.ConversationClientWrapper
import com.jalreren.twilio_conversation.cache.dao.ConversationDao
import com.jalreren.twilio_conversation.cache.dao.ConversationUserDao
import com.jalreren.twilio_conversation.cache.dao.MessageDao
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.conversations.User
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

class TwilioRepositoryImpl(
    private val apiService: BaseRemoteApiService,
    private val sharedPreferences: SharedPreferences,
    private val userDao: ConversationUserDao,
    private val messageDao: MessageDao,
    private val conversationDao: ConversationDao,
    private val context: Context,
    private val appDb: JalrerenDatabase,
    private val sharedPreferenceHelper: AppSharedPreferenceHelper,
    private val clientWrapper: ConversationClientWrapper
) : TwilioRepository {

    companion object {
        private const val CS_TAG = "CSConversations"
    }

    /**
     * SupervisorJob keeps one failed event coroutine from cancelling the scope, so later callbacks
     * can still launch. IO suits the database writes these handlers make.
     */
    private val repositoryScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * SDK callbacks cannot suspend, so work is handed to this scope. The handler only logs the
     * exception, so a failing handler does not crash the process.
     */
    private fun launch(block: suspend CoroutineScope.() -> Unit): Job = repositoryScope
        .launch(context = CoroutineExceptionHandler({ _, throwable ->
            Timber.d("Exception: ${throwable.localizedMessage}")
        }), block = block)

    /**
     * Emits the current row count each time the DAO emits. An empty table yields 0, and the flow
     * stays open as long as the DAO stream does.
     */
    override suspend fun streamConversationCount(): Flow<Long> = flow {
        conversationDao.streamAllConversations().collect {
                conversations -> emit(conversations.size.toLong())
        }
    }

    private val conversationClientListener: ConversationsClientListener =
        object : ConversationsClientListener {

            override fun onClientSynchronization(status: ConversationsClient.SynchronizationStatus) {

            }

            override fun onConversationAdded(conversation: Conversation) {
                // Each callback starts its own coroutine on the IO pool. Two events fired in quick
                // succession can therefore be processed concurrently or out of order.
                launch {
                    conversationAdded(this@TwilioRepositoryImpl, conversation)
                }
            }

            override fun onConversationUpdated(
                conversation: Conversation,
                updateReason: Conversation.UpdateReason
            ) {
                Timber.d(conversation.toString())
                // The update reason is dropped, so every kind of update goes through the same
                // handler.
                launch {
                    conversationUpdated(this@TwilioRepositoryImpl, conversation)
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
     * Only message additions and updates reach the background handlers. Every other conversation
     * event is ignored or just logged.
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

        override fun onMessageDeleted(message: Message) {
            Timber.d("On Message Deleted")
        }

        override fun onParticipantAdded(participant: Participant) {
        }

        override fun onMessageUpdated(message: Message, reason: Message.UpdateReason) {
            launch {
                messageUpdated(message, this@TwilioRepositoryImpl)
            }
        }

        override fun onTypingStarted(conversation: Conversation, participant: Participant) {

        }

        override fun onParticipantDeleted(participant: Participant) {

        }

        override fun onMessageAdded(message: Message) {
            launch {
                messageAdded(message, this@TwilioRepositoryImpl)
            }
        }
    }

    /**
     * Registers the client-level listener on whatever client the wrapper returns. Conversation and
     * message events arrive through it.
     */
    override suspend fun subscribeToConversationEvents() {
        val chatClient = clientWrapper.getChatClient()
        chatClient.addListener(conversationClientListener)
    }

    /**
     * Any exception is logged and mapped to FAILED, so callers get an Either instead of a throw.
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
     * Requests a token with a fixed body, ios and video both false. Failures are mapped the same
     * way as in the other overload but are not logged.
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
     * Notify failures go through their own mapper, not the one the token requests use.
     */
    override suspend fun registerNotify(dto: NotifyDto): Either<Failure, NotifyRm> {
        return try {
            Either.SUCCESS(apiService.registerNotify(dto))
        } catch (e: Exception) {
            Either.FAILED(handleNotifyException(e))
        }
    }

}
