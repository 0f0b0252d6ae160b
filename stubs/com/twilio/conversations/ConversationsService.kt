// Stand-in for Twilio Conversations (not served): the in-JVM backend all ConversationsClients share, and the driver tests and the REST stand-in use.
package com.twilio.conversations

import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.Date
import java.util.UUID

/**
 * Keeps conversations, participants, messages, media, read indexes, users and FCM tokens in memory.
 * Every change is announced to the connected clients of the identities concerned, on the main looper.
 * Driver calls (public members) act as the given identity, as another app or a REST call would.
 */
object ConversationsService {

    /** Typing stops by itself this long after the last typing() or startTyping(). */
    const val TYPING_TIMEOUT_MS = 5_000L

    data class MessageInfo(
        val sid: String,
        val index: Long,
        val author: String,
        val body: String?,
        val mediaSids: List<String>,
        val dateCreated: Date,
    )

    /** A push the backend would have sent to [identity]'s device [token]; [data] feeds NotificationPayload. */
    data class Push(val identity: String, val token: String, val data: Map<String, String>)

    internal class ConversationRecord(val sid: String, val attributes: String) {
        val participants = mutableListOf<ParticipantRecord>()
        val messages = mutableListOf<MessageRecord>()
        var nextIndex = 0L
    }

    internal class ParticipantRecord(val sid: String, val identity: String) {
        var lastReadMessageIndex: Long? = null
    }

    internal class MessageRecord(
        val sid: String,
        val index: Long,
        val author: String,
        val participantSid: String,
        var body: String?,
        val media: List<MediaRecord>,
        val dateCreated: Date,
    ) {
        var dateUpdated: Date = dateCreated
    }

    internal class MediaRecord(val sid: String, val contentType: String, val filename: String?, val bytes: ByteArray) {
        var file: File? = null
    }

    internal class UserRecord(val identity: String) {
        var online = false
    }

    internal val lock = Any()
    private val conversations = LinkedHashMap<String, ConversationRecord>()
    private val users = HashMap<String, UserRecord>()
    private val clients = mutableListOf<ConversationsClient>()
    private val fcmTokens = HashMap<String, MutableSet<String>>()
    private val sentPushes = mutableListOf<Push>()
    private val typingEnds = HashMap<Pair<String, String>, Runnable>()
    private var handler: Handler? = null

    // ---- driver -------------------------------------------------------------------------------

    /** Forgets everything and shuts down every client (their pending callbacks are dropped). */
    fun reset() {
        val open = synchronized(lock) {
            handler?.removeCallbacksAndMessages(null)
            handler = null
            conversations.clear()
            users.clear()
            fcmTokens.clear()
            sentPushes.clear()
            typingEnds.clear()
            clients.toList().also { clients.clear() }
        }
        open.forEach { it.shutdown() }
    }

    /**
     * Creates a conversation with the given participants and announces it to their clients.
     * With an existing [sid] only missing participants are added. Returns the sid.
     */
    fun createConversation(sid: String? = null, identities: List<String>, attributes: String = "{}"): String {
        val conversationSid = sid ?: newSid("CH")
        val created = synchronized(lock) {
            if (conversations.containsKey(conversationSid)) null
            else ConversationRecord(conversationSid, attributes).also { record ->
                identities.distinct().forEach { record.participants += ParticipantRecord(newSid("MB"), it) }
                conversations[conversationSid] = record
            }
        }
        if (created == null) {
            identities.forEach { addParticipant(conversationSid, it) }
        } else {
            clientsOf(created).forEach { client ->
                client.fire { c -> c.listeners.forEach { it.onConversationAdded(c.conversationView(created)) } }
            }
        }
        return conversationSid
    }

    /** Adds [identity] (if not there yet) and returns its participant sid. */
    fun addParticipant(conversationSid: String, identity: String): String {
        val record = require(conversationSid)
        val (participant, isNew) = synchronized(lock) {
            participantOf(record, identity)?.let { it to false }
                ?: (ParticipantRecord(newSid("MB"), identity).also { record.participants += it } to true)
        }
        if (isNew) {
            clientsOf(record).forEach { client ->
                client.fire { c ->
                    val conversation = c.conversationView(record)
                    if (c.myIdentity == identity) c.listeners.forEach { it.onConversationAdded(conversation) }
                    else conversation.listeners.forEach { it.onParticipantAdded(conversation.participantView(participant)) }
                }
            }
        }
        return participant.sid
    }

    fun removeParticipant(conversationSid: String, identity: String) {
        val record = require(conversationSid)
        val targets = synchronized(lock) { clientsOf(record) }
        val participant = synchronized(lock) {
            participantOf(record, identity)?.also { record.participants -= it }
        } ?: return
        targets.forEach { client ->
            client.fire { c ->
                val conversation = c.conversationView(record)
                if (c.myIdentity == identity) {
                    c.forgetConversation(record.sid)
                    c.listeners.forEach { it.onConversationDeleted(conversation) }
                } else {
                    conversation.listeners.forEach { it.onParticipantDeleted(conversation.participantView(participant)) }
                }
            }
        }
    }

    fun sendMessage(conversationSid: String, author: String, body: String): MessageInfo =
        addMessage(require(conversationSid), author, body, emptyList()).info()

    fun sendMedia(
        conversationSid: String,
        author: String,
        bytes: ByteArray,
        contentType: String = "image/jpeg",
        filename: String? = "image.jpg",
        body: String? = null,
    ): MessageInfo {
        val media = MediaRecord(newSid("ME"), contentType, filename, bytes)
        return addMessage(require(conversationSid), author, body, listOf(media)).info()
    }

    fun editMessage(conversationSid: String, index: Long, body: String) {
        val record = require(conversationSid)
        val message = synchronized(lock) {
            messageAt(record, index).also {
                it.body = body
                it.dateUpdated = Date()
            }
        }
        clientsOf(record).forEach { client ->
            client.fire { c ->
                val conversation = c.conversationView(record)
                val view = conversation.messageView(message)
                conversation.listeners.forEach { it.onMessageUpdated(view, Message.UpdateReason.BODY) }
            }
        }
    }

    fun removeMessage(conversationSid: String, index: Long) {
        val record = require(conversationSid)
        val message = synchronized(lock) { messageAt(record, index).also { record.messages -= it } }
        clientsOf(record).forEach { client ->
            client.fire { c ->
                val conversation = c.conversationView(record)
                val view = conversation.messageView(message)
                conversation.listeners.forEach { it.onMessageDeleted(view) }
            }
        }
    }

    /** Sets [identity]'s read horizon, as that user's own app would. */
    fun setLastReadMessageIndex(conversationSid: String, identity: String, index: Long) {
        setLastRead(require(conversationSid), identity, index, onlyForward = false)
    }

    fun setUserOnline(identity: String, online: Boolean) {
        val (user, changed) = synchronized(lock) {
            val user = user(identity)
            (user to (user.online != online)).also { user.online = online }
        }
        if (!changed) return
        synchronized(lock) { clients.filter { it.isSubscribed(identity) } }.forEach { client ->
            client.fire { c ->
                val view = c.userView(user)
                c.listeners.forEach { it.onUserUpdated(view, User.UpdateReason.REACHABILITY_ONLINE) }
            }
        }
    }

    fun startTyping(conversationSid: String, identity: String) = typing(require(conversationSid), identity)

    fun stopTyping(conversationSid: String, identity: String) = endTyping(require(conversationSid), identity)

    fun conversationSids(identity: String): List<String> = synchronized(lock) { conversationsOf(identity).map { it.sid } }

    fun participants(conversationSid: String): List<String> = synchronized(lock) { require(conversationSid).participants.map { it.identity } }

    fun attributes(conversationSid: String): String = require(conversationSid).attributes

    fun messages(conversationSid: String): List<MessageInfo> = synchronized(lock) { require(conversationSid).messages.map { it.info() } }

    fun lastReadMessageIndex(conversationSid: String, identity: String): Long? =
        synchronized(lock) { participantOf(require(conversationSid), identity)?.lastReadMessageIndex }

    fun isOnline(identity: String): Boolean = synchronized(lock) { users[identity]?.online ?: false }

    fun isTyping(conversationSid: String, identity: String): Boolean = synchronized(lock) { (conversationSid to identity) in typingEnds }

    fun connectedIdentities(): List<String> = synchronized(lock) { clients.map { it.myIdentity } }

    fun fcmTokens(identity: String): Set<String> = synchronized(lock) { fcmTokens[identity]?.toSet() ?: emptySet() }

    /** New-message pushes for participants other than the author that registered an FCM token. */
    val pushes: List<Push> get() = synchronized(lock) { sentPushes.toList() }

    // ---- used by the SDK classes ----------------------------------------------------------------

    internal fun post(block: () -> Unit) {
        val h = synchronized(lock) { handler ?: Handler(Looper.getMainLooper()).also { handler = it } }
        h.post(block)
    }

    private fun postDelayed(runnable: Runnable, delayMs: Long) {
        val h = synchronized(lock) { handler ?: Handler(Looper.getMainLooper()).also { handler = it } }
        h.postDelayed(runnable, delayMs)
    }

    internal fun newSid(prefix: String) = prefix + UUID.randomUUID().toString().replace("-", "")

    internal fun find(sid: String): ConversationRecord? = synchronized(lock) { conversations[sid] }

    internal fun conversationsOf(identity: String): List<ConversationRecord> =
        synchronized(lock) { conversations.values.filter { participantOf(it, identity) != null } }

    internal fun participantOf(record: ConversationRecord, identity: String): ParticipantRecord? =
        synchronized(lock) { record.participants.firstOrNull { it.identity == identity } }

    internal fun requireParticipant(record: ConversationRecord, identity: String): ParticipantRecord =
        participantOf(record, identity) ?: throw ServiceError(50400, "$identity is not a participant of ${record.sid}")

    internal fun user(identity: String): UserRecord = synchronized(lock) { users.getOrPut(identity) { UserRecord(identity) } }

    internal fun connect(client: ConversationsClient) {
        synchronized(lock) { clients += client }
        setUserOnline(client.myIdentity, true)
    }

    internal fun disconnect(client: ConversationsClient) {
        val lastOne = synchronized(lock) {
            clients.remove(client) && clients.none { it.myIdentity == client.myIdentity }
        }
        if (lastOne) setUserOnline(client.myIdentity, false)
    }

    internal fun registerToken(identity: String, token: String) {
        synchronized(lock) { fcmTokens.getOrPut(identity) { mutableSetOf() } += token }
    }

    internal fun unregisterToken(identity: String, token: String) {
        synchronized(lock) { fcmTokens[identity]?.remove(token) }
    }

    /** Appends a message by [author], ends the author's typing, and announces it (plus pushes). */
    internal fun addMessage(record: ConversationRecord, author: String, body: String?, media: List<MediaRecord>): MessageRecord {
        val message = synchronized(lock) {
            val participant = requireParticipant(record, author)
            MessageRecord(newSid("IM"), record.nextIndex++, author, participant.sid, body, media, Date()).also {
                record.messages += it
                queuePushes(record, it)
            }
        }
        endTyping(record, author)
        clientsOf(record).forEach { client ->
            client.fire { c ->
                val conversation = c.conversationView(record)
                val view = conversation.messageView(message)
                conversation.listeners.forEach { it.onMessageAdded(view) }
                c.listeners.forEach { it.onConversationUpdated(conversation, Conversation.UpdateReason.LAST_MESSAGE) }
            }
        }
        return message
    }

    internal fun unreadCount(record: ConversationRecord, identity: String): Long? = synchronized(lock) {
        val lastRead = requireParticipant(record, identity).lastReadMessageIndex ?: return@synchronized null
        record.messages.count { it.index > lastRead }.toLong()
    }

    /** Sets (or only advances) the read horizon, announces it, and returns the unread count after it. */
    internal fun setLastRead(record: ConversationRecord, identity: String, index: Long, onlyForward: Boolean): Long {
        val (participant, changed) = synchronized(lock) {
            val participant = requireParticipant(record, identity)
            val current = participant.lastReadMessageIndex
            val target = if (onlyForward && current != null) maxOf(current, index) else index
            (participant to (target != current)).also { participant.lastReadMessageIndex = target }
        }
        if (changed) {
            clientsOf(record).forEach { client ->
                client.fire { c ->
                    val conversation = c.conversationView(record)
                    val view = conversation.participantView(participant)
                    conversation.listeners.forEach { it.onParticipantUpdated(view, Participant.UpdateReason.LAST_READ_MESSAGE_INDEX) }
                    if (c.myIdentity == identity) {
                        c.listeners.forEach { it.onConversationUpdated(conversation, Conversation.UpdateReason.LAST_READ_MESSAGE_INDEX) }
                    }
                }
            }
        }
        return unreadCount(record, identity) ?: 0L
    }

    /** Starts (or prolongs) [identity]'s typing; the others hear onTypingStarted once, onTypingEnded later. */
    internal fun typing(record: ConversationRecord, identity: String) {
        val key = record.sid to identity
        val started = synchronized(lock) {
            requireParticipant(record, identity)
            val previous = typingEnds.remove(key)
            previous?.let { handler?.removeCallbacks(it) }
            val end = Runnable { endTyping(record, identity) }
            typingEnds[key] = end
            postDelayed(end, TYPING_TIMEOUT_MS)
            previous == null
        }
        if (started) announceTyping(record, identity, started = true)
    }

    internal fun endTyping(record: ConversationRecord, identity: String) {
        val previous = synchronized(lock) { typingEnds.remove(record.sid to identity) } ?: return
        synchronized(lock) { handler?.removeCallbacks(previous) }
        announceTyping(record, identity, started = false)
    }

    /** Writes the media bytes to a temp file once and gives its `file://` URL. */
    internal fun temporaryUrl(media: MediaRecord): String = synchronized(media) {
        val file = media.file ?: File.createTempFile("media_${media.sid}_", suffixOf(media)).also {
            it.writeBytes(media.bytes)
            it.deleteOnExit()
            media.file = it
        }
        "file://" + file.absolutePath
    }

    // ---- helpers --------------------------------------------------------------------------------

    private fun require(conversationSid: String): ConversationRecord =
        find(conversationSid) ?: throw ServiceError(50350, "Conversation $conversationSid not found")

    private fun messageAt(record: ConversationRecord, index: Long): MessageRecord =
        record.messages.firstOrNull { it.index == index }
            ?: throw ServiceError(50500, "Message with index $index not found in ${record.sid}")

    /** Connected clients whose identity takes part in [record]. */
    private fun clientsOf(record: ConversationRecord): List<ConversationsClient> = synchronized(lock) {
        clients.filter { client -> record.participants.any { it.identity == client.myIdentity } }
    }

    private fun announceTyping(record: ConversationRecord, identity: String, started: Boolean) {
        val participant = participantOf(record, identity) ?: return
        clientsOf(record).filter { it.myIdentity != identity }.forEach { client ->
            client.fire { c ->
                val conversation = c.conversationView(record)
                val view = conversation.participantView(participant)
                conversation.listeners.forEach {
                    if (started) it.onTypingStarted(conversation, view) else it.onTypingEnded(conversation, view)
                }
            }
        }
    }

    /**
     * No notification is delivered here. Each participant other than the author gets one Push per
     * registered token, and it is only appended to sentPushes for the pushes property to read,
     * whereas Twilio sends new-message notifications through FCM.
     */
    private fun queuePushes(record: ConversationRecord, message: MessageRecord) {
        record.participants.filter { it.identity != message.author }.forEach { participant ->
            fcmTokens[participant.identity].orEmpty().forEach { token ->
                sentPushes += Push(
                    participant.identity, token, mapOf(
                        NotificationPayload.KEY_TYPE to NotificationPayload.TYPE_NEW_MESSAGE,
                        NotificationPayload.KEY_CONVERSATION_SID to record.sid,
                        NotificationPayload.KEY_MESSAGE_SID to message.sid,
                        NotificationPayload.KEY_MESSAGE_INDEX to message.index.toString(),
                        NotificationPayload.KEY_AUTHOR to message.author,
                        NotificationPayload.KEY_BODY to (message.body ?: "${message.author}: media message"),
                    )
                )
            }
        }
    }

    private fun suffixOf(media: MediaRecord): String =
        media.filename?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() }?.let { ".$it" }
            ?: ".${media.contentType.substringAfter('/', "bin")}"

    private fun MessageRecord.info() =
        synchronized(lock) { MessageInfo(sid, index, author, body, media.map { it.sid }, dateCreated) }
}
