// Stand-in for Twilio Conversations (not served): a connected chat client for one identity (the access token is the identity).
package com.twilio.conversations

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

class ConversationsClient private constructor(
    val myIdentity: String,
    val properties: Properties,
) {
    enum class SynchronizationStatus { STARTED, CONVERSATIONS_COMPLETED, COMPLETED, FAILED }

    /**
     * Only three connection states exist in this stub; the Twilio SDK also reports denied and
     * error states.
     */
    enum class ConnectionState { CONNECTING, CONNECTED, DISCONNECTED }

    /**
     * The command timeout is stored but never read here, so no call ever times out, unlike the
     * Twilio SDK, which fails commands after this timeout.
     */
    class Properties private constructor(val commandTimeout: Int) {
        class Builder internal constructor() {
            private var commandTimeout = DEFAULT_COMMAND_TIMEOUT

            fun setCommandTimeout(timeoutMs: Int): Builder = apply { commandTimeout = timeoutMs }

            fun createProperties(): Properties = Properties(commandTimeout)
        }

        companion object {
            const val DEFAULT_COMMAND_TIMEOUT = 10_000

            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class FCMToken(val token: String)

    internal val listeners = CopyOnWriteArrayList<ConversationsClientListener>()
    private val conversationViews = HashMap<String, Conversation>()
    private val userViews = HashMap<String, User>()
    private val subscribedUsers = HashSet<String>()

    @Volatile
    internal var isShutdown = false
        private set

    @Volatile
    var connectionState = ConnectionState.CONNECTING
        private set

    /** Conversations this identity is a participant of, in creation order. */
    val myConversations: List<Conversation>
        get() = synchronized(ConversationsService.lock) {
            ConversationsService.conversationsOf(myIdentity).map { conversationView(it) }
        }

    fun addListener(listener: ConversationsClientListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: ConversationsClientListener) {
        listeners.remove(listener)
    }

    fun getConversation(sidOrUniqueName: String, listener: CallbackListener<Conversation>) = reply(listener) {
        val record = ConversationsService.find(sidOrUniqueName)
            ?: throw ServiceError(50350, "Conversation $sidOrUniqueName not found")
        ConversationsService.requireParticipant(record, myIdentity)
        conversationView(record)
    }

    /** The new token must carry the same identity. */
    fun updateToken(token: String, listener: StatusListener) = reply(listener) {
        // Here only a token equal to the current identity is accepted, while the Twilio SDK
        // validates the new access token with the backend.
        if (token != myIdentity) throw ServiceError(20104, "Token identity '$token' does not match '$myIdentity'")
    }

    fun registerFCMToken(token: FCMToken, listener: StatusListener) {
        reply(listener) { ConversationsService.registerToken(myIdentity, token.token) }
        fire { c -> c.listeners.forEach { it.onNotificationSubscribed() } }
    }

    fun unregisterFCMToken(token: FCMToken, listener: StatusListener) = reply(listener) {
        ConversationsService.unregisterToken(myIdentity, token.token)
    }

    /** Turns a push payload into the matching client callback. */
    fun handleNotification(payload: NotificationPayload) {
        val sid = payload.conversationSid
        fire { c ->
            when (payload.type) {
                NotificationPayload.Type.NEW_MESSAGE -> c.listeners.forEach {
                    it.onNewMessageNotification(sid, payload.messageSid, payload.messageIndex)
                }
                NotificationPayload.Type.ADDED_TO_CONVERSATION -> c.listeners.forEach { it.onAddedToConversationNotification(sid) }
                NotificationPayload.Type.REMOVED_FROM_CONVERSATION -> c.listeners.forEach { it.onRemovedFromConversationNotification(sid) }
                NotificationPayload.Type.UNKNOWN -> Unit
            }
        }
    }

    fun shutdown() {
        if (isShutdown) return
        isShutdown = true
        connectionState = ConnectionState.DISCONNECTED
        listeners.clear()
        ConversationsService.disconnect(this)
    }

    override fun toString() = "ConversationsClient(identity=$myIdentity, state=$connectionState)"

    internal fun conversationView(record: ConversationsService.ConversationRecord): Conversation =
        synchronized(ConversationsService.lock) { conversationViews.getOrPut(record.sid) { Conversation(this, record) } }

    internal fun forgetConversation(sid: String) {
        synchronized(ConversationsService.lock) { conversationViews.remove(sid) }
    }

    internal fun userView(record: ConversationsService.UserRecord): User =
        synchronized(ConversationsService.lock) { userViews.getOrPut(record.identity) { User(this, record) } }

    internal fun isSubscribed(identity: String) = synchronized(ConversationsService.lock) { identity in subscribedUsers }

    internal fun subscribeUser(identity: String): User {
        val (user, isNew) = synchronized(ConversationsService.lock) {
            userView(ConversationsService.user(identity)) to subscribedUsers.add(identity)
        }
        if (isNew) fire { c -> c.listeners.forEach { it.onUserSubscribed(user) } }
        return user
    }

    /** Runs an event on the main looper unless the client has been shut down by then. */
    internal fun fire(event: (ConversationsClient) -> Unit) {
        ConversationsService.post { if (!isShutdown) event(this) }
    }

    /** Computes a result now and hands it (or the error) to the listener on the main looper. */
    internal fun <T> reply(listener: CallbackListener<T>, compute: () -> T) {
        val result = runCatching {
            if (isShutdown) throw ServiceError(0, "Client has been shut down")
            compute()
        }
        ConversationsService.post { result.fold({ listener.onSuccess(it) }, { listener.onError(it.toErrorInfo()) }) }
    }

    internal fun reply(listener: StatusListener, action: () -> Unit) = reply(object : CallbackListener<Unit> {
        override fun onSuccess(result: Unit) = listener.onSuccess()
        override fun onError(errorInfo: ErrorInfo) = listener.onError(errorInfo)
    }, action)

    /** Reports the initial synchronization of an opened client. */
    private fun synchronize() = fire { c ->
        connectionState = ConnectionState.CONNECTED
        c.listeners.forEach { it.onConnectionStateChange(ConnectionState.CONNECTED) }
        c.listeners.forEach { it.onClientSynchronization(SynchronizationStatus.STARTED) }
        myConversations.forEach { conversation ->
            c.listeners.forEach { it.onConversationAdded(conversation) }
            c.listeners.forEach { it.onConversationSynchronizationChange(conversation) }
        }
        c.listeners.forEach { it.onClientSynchronization(SynchronizationStatus.CONVERSATIONS_COMPLETED) }
        c.listeners.forEach { it.onClientSynchronization(SynchronizationStatus.COMPLETED) }
    }

    companion object {
        /** Opens a client for the identity in [token]; a blank token is refused. */
        @JvmStatic
        fun create(
            context: Context,
            token: String,
            properties: Properties,
            listener: CallbackListener<ConversationsClient>,
        ) {
            if (token.isBlank()) {
                ConversationsService.post { listener.onError(ErrorInfo(20101, "Invalid access token")) }
                return
            }
            // The token string itself becomes the identity here, whereas the Twilio SDK reads the
            // identity from the signed access token.
            val client = ConversationsClient(token, properties)
            ConversationsService.connect(client)
            ConversationsService.post { listener.onSuccess(client) }
            client.synchronize()
        }
    }
}
