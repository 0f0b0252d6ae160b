// Stand-in for Twilio Conversations (not served): one conversation as one client sees it (messages, participants, read index, typing).
package com.twilio.conversations

import java.io.InputStream
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

/**
 * This stub has no friendly name, unique name, attributes or status, all of which the SDK's
 * Conversation offers.
 */
class Conversation internal constructor(
    internal val client: ConversationsClient,
    internal val record: ConversationsService.ConversationRecord,
) {
    /**
     * Only two reasons here; the SDK's UpdateReason also covers changes to attributes, friendly
     * name, unique name, status and more.
     */
    enum class UpdateReason { LAST_MESSAGE, LAST_READ_MESSAGE_INDEX }

    internal val listeners = CopyOnWriteArrayList<ConversationListener>()
    private val participantViews = HashMap<String, Participant>()
    private val messageViews = HashMap<String, Message>()

    val sid: String get() = record.sid

    val lastMessageDate: Date? get() = locked { record.messages.lastOrNull()?.dateCreated }

    val lastMessageIndex: Long? get() = locked { record.messages.lastOrNull()?.index }

    /** This client's own read horizon; null until it has been set. */
    val lastReadMessageIndex: Long?
        get() = locked { ConversationsService.participantOf(record, client.myIdentity)?.lastReadMessageIndex }

    val participantsList: List<Participant> get() = locked { record.participants.map { participantView(it) } }

    fun getParticipantByIdentity(identity: String?): Participant? =
        locked { record.participants.firstOrNull { it.identity == identity }?.let { participantView(it) } }

    fun getParticipantBySid(sid: String?): Participant? =
        locked { record.participants.firstOrNull { it.sid == sid }?.let { participantView(it) } }

    fun addListener(listener: ConversationListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: ConversationListener) {
        listeners.remove(listener)
    }

    /** Tells the other participants this user is typing; it ends after a few seconds or when a message is sent. */
    fun typing() {
        if (!client.isShutdown) runCatching { ConversationsService.typing(record, client.myIdentity) }
    }

    fun prepareMessage(): MessageBuilder = MessageBuilder(this)

    /** The last [count] messages, oldest first. */
    fun getLastMessages(count: Int, listener: CallbackListener<List<Message>>) =
        client.reply(listener) { messages { it.takeLast(count.coerceAtLeast(0)) } }

    /** At most [count] messages starting at [index] (included), oldest first. */
    fun getMessagesAfter(index: Long, count: Int, listener: CallbackListener<List<Message>>) =
        client.reply(listener) { messages { all -> all.filter { it.index >= index }.take(count.coerceAtLeast(0)) } }

    /** At most [count] messages up to [index] (included), oldest first. */
    fun getMessagesBefore(index: Long, count: Int, listener: CallbackListener<List<Message>>) =
        client.reply(listener) { messages { all -> all.filter { it.index <= index }.takeLast(count.coerceAtLeast(0)) } }

    fun getMessageByIndex(index: Long, listener: CallbackListener<Message>) =
        client.reply(listener) {
            messages { all -> all.filter { it.index == index } }.firstOrNull()
                ?: throw ServiceError(50500, "Message with index $index not found in $sid")
        }

    /** Messages after this user's read horizon; null while the horizon is not set. */
    fun getUnreadMessagesCount(listener: CallbackListener<Long?>) =
        client.reply(listener) { ConversationsService.unreadCount(record, client.myIdentity) }

    /** Moves the read horizon forward only; gives the unread count afterwards. */
    fun advanceLastReadMessageIndex(index: Long, listener: CallbackListener<Long>) =
        client.reply(listener) { ConversationsService.setLastRead(record, client.myIdentity, index, onlyForward = true) }

    fun setLastReadMessageIndex(index: Long, listener: CallbackListener<Long>) =
        client.reply(listener) { ConversationsService.setLastRead(record, client.myIdentity, index, onlyForward = false) }

    fun setAllMessagesRead(listener: CallbackListener<Long>) =
        client.reply(listener) {
            val last = locked { record.messages.lastOrNull()?.index }
            if (last == null) 0L else ConversationsService.setLastRead(record, client.myIdentity, last, onlyForward = false)
        }

    override fun toString() = "Conversation(sid=$sid, lastMessageIndex=$lastMessageIndex, lastRead=$lastReadMessageIndex)"

    internal fun participantView(p: ConversationsService.ParticipantRecord): Participant =
        locked { participantViews.getOrPut(p.sid) { Participant(this, p) } }

    internal fun messageView(m: ConversationsService.MessageRecord): Message =
        locked { messageViews.getOrPut(m.sid) { Message(this, m) } }

    private fun messages(select: (List<ConversationsService.MessageRecord>) -> List<ConversationsService.MessageRecord>): List<Message> =
        locked {
            ConversationsService.requireParticipant(record, client.myIdentity)
            select(record.messages.toList()).map { messageView(it) }
        }

    private inline fun <T> locked(block: () -> T): T = synchronized(ConversationsService.lock, block)

    /** Collects the body and media of a new message. */
    class MessageBuilder internal constructor(private val conversation: Conversation) {
        private var body: String? = null
        private val media = mutableListOf<PendingMedia>()

        // Only a body and media can be set here; the SDK's MessageBuilder also takes message
        // attributes.
        fun setBody(body: String?): MessageBuilder = apply { this.body = body }

        fun addMedia(
            inputStream: InputStream,
            contentType: String,
            filename: String?,
            listener: MediaUploadListener?,
        ): MessageBuilder = apply { media += PendingMedia(inputStream, contentType, filename, listener) }

        fun build(): UnsentMessage = UnsentMessage(conversation, body, media.toList())
    }

    /** A built message; [send] uploads its media and adds it to the conversation. */
    class UnsentMessage internal constructor(
        private val conversation: Conversation,
        private val body: String?,
        private val media: List<PendingMedia>,
    ) {
        fun send(listener: CallbackListener<Message>) {
            val client = conversation.client
            client.reply(listener) {
                if (body.isNullOrEmpty() && media.isEmpty()) throw ServiceError(50511, "Message has neither body nor media")
                val uploaded = media.map { it.upload() }
                val record = ConversationsService.addMessage(conversation.record, client.myIdentity, body, uploaded)
                conversation.messageView(record)
            }
        }
    }

    internal class PendingMedia(
        private val input: InputStream,
        private val contentType: String,
        private val filename: String?,
        private val listener: MediaUploadListener?,
    ) {
        /** Reads the stream now; the upload listener is called on the main looper. */
        fun upload(): ConversationsService.MediaRecord {
            listener?.let { ConversationsService.post { it.onStarted() } }
            val bytes = try {
                input.use { it.readBytes() }
            } catch (e: Exception) {
                val error = ErrorInfo(50520, "Media upload failed: ${e.message}")
                listener?.let { ConversationsService.post { it.onFailed(error) } }
                throw ServiceError(error)
            }
            val record = ConversationsService.MediaRecord(ConversationsService.newSid("ME"), contentType, filename, bytes)
            listener?.let {
                ConversationsService.post {
                    // Progress is reported once, with the whole size, after the stream has been
                    // read into memory, not in steps while the SDK sends the bytes.
                    it.onProgress(bytes.size.toLong())
                    it.onCompleted(record.sid)
                }
            }
            return record
        }
    }
}
