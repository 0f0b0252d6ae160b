// Stand-in for Twilio Conversations (not served): a member of a conversation, and a user (identity) with its reachability.
package com.twilio.conversations

class Participant internal constructor(
    val conversation: Conversation,
    internal val record: ConversationsService.ParticipantRecord,
) {
    enum class UpdateReason { LAST_READ_MESSAGE_INDEX }

    val sid: String get() = record.sid
    val identity: String get() = record.identity
    val lastReadMessageIndex: Long? get() = synchronized(ConversationsService.lock) { record.lastReadMessageIndex }

    /** Subscribes the client to this participant's user, so it gets onUserUpdated for it. */
    fun getAndSubscribeUser(listener: CallbackListener<User>) {
        val client = conversation.client
        client.reply(listener) { client.subscribeUser(identity) }
    }

    override fun toString() = "Participant(sid=$sid, identity=$identity, lastRead=$lastReadMessageIndex)"
}

class User internal constructor(
    private val client: ConversationsClient,
    internal val record: ConversationsService.UserRecord,
) {
    enum class UpdateReason { REACHABILITY_ONLINE }

    val identity: String get() = record.identity
    val isOnline: Boolean get() = synchronized(ConversationsService.lock) { record.online }
    val isSubscribed: Boolean get() = client.isSubscribed(identity)

    override fun toString() = "User(identity=$identity, online=$isOnline)"
}
