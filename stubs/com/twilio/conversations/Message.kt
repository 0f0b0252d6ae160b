// Stand-in for Twilio Conversations (not served): a message of a conversation as one client sees it, and its media.
package com.twilio.conversations

import java.util.Date

class Message internal constructor(
    val conversation: Conversation,
    internal val record: ConversationsService.MessageRecord,
) {
    enum class UpdateReason { BODY }

    val sid: String get() = record.sid
    val conversationSid: String get() = conversation.sid
    val author: String get() = record.author
    val messageIndex: Long get() = record.index
    val body: String? get() = synchronized(ConversationsService.lock) { record.body }
    val dateCreatedAsDate: Date get() = record.dateCreated
    val dateUpdatedAsDate: Date get() = synchronized(ConversationsService.lock) { record.dateUpdated }
    val participantSid: String get() = record.participantSid

    /** Null once the author has left the conversation. */
    val participant: Participant? get() = conversation.getParticipantBySid(record.participantSid)

    val attachedMedia: List<Media> get() = record.media.map { Media(it) }

    override fun toString() = "Message(sid=$sid, index=$messageIndex, author=$author, body=$body, media=${record.media.size})"
}

class Media internal constructor(internal val record: ConversationsService.MediaRecord) {
    val sid: String get() = record.sid
    val contentType: String get() = record.contentType
    val filename: String? get() = record.filename
    val size: Long get() = record.bytes.size.toLong()

    /** Gives a `file://` URL of a temp file holding the uploaded bytes. */
    fun getTemporaryContentUrl(listener: CallbackListener<String>) {
        val result = runCatching { ConversationsService.temporaryUrl(record) }
        ConversationsService.post {
            result.fold({ listener.onSuccess(it) }, { listener.onError(it.toErrorInfo()) })
        }
    }

    override fun equals(other: Any?) = other is Media && other.record === record
    override fun hashCode() = record.hashCode()
    override fun toString() = "Media(sid=$sid, contentType=$contentType, filename=$filename, size=$size)"
}
