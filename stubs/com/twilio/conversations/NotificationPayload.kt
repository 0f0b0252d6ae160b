// Stand-in for Twilio Conversations (not served): the data of a Conversations push message, read by key.
package com.twilio.conversations

class NotificationPayload(private val data: Map<String, String>) {

    enum class Type { UNKNOWN, NEW_MESSAGE, ADDED_TO_CONVERSATION, REMOVED_FROM_CONVERSATION }

    val type: Type
        get() = when (data[KEY_TYPE]) {
            TYPE_NEW_MESSAGE -> Type.NEW_MESSAGE
            TYPE_ADDED -> Type.ADDED_TO_CONVERSATION
            TYPE_REMOVED -> Type.REMOVED_FROM_CONVERSATION
            else -> Type.UNKNOWN
        }

    val conversationSid: String get() = data[KEY_CONVERSATION_SID].orEmpty()
    val conversationTitle: String get() = data[KEY_CONVERSATION_TITLE].orEmpty()
    val messageSid: String get() = data[KEY_MESSAGE_SID].orEmpty()
    val messageIndex: Long get() = data[KEY_MESSAGE_INDEX]?.toLongOrNull() ?: -1L
    val author: String get() = data[KEY_AUTHOR].orEmpty()
    val body: String get() = data[KEY_BODY].orEmpty()
    val sound: String get() = data[KEY_SOUND].orEmpty()

    override fun toString() = "NotificationPayload(type=$type, conversationSid=$conversationSid, " +
        "messageSid=$messageSid, messageIndex=$messageIndex, author=$author, body=$body)"

    companion object {
        internal const val KEY_TYPE = "twi_message_type"
        internal const val KEY_CONVERSATION_SID = "conversation_sid"
        internal const val KEY_CONVERSATION_TITLE = "conversation_title"
        internal const val KEY_MESSAGE_SID = "message_sid"
        internal const val KEY_MESSAGE_INDEX = "message_index"
        internal const val KEY_AUTHOR = "author"
        internal const val KEY_BODY = "twi_body"
        internal const val KEY_SOUND = "twi_sound"
        internal const val TYPE_NEW_MESSAGE = "twilio.conversations.new_message"
        internal const val TYPE_ADDED = "twilio.conversations.added_to_conversation"
        internal const val TYPE_REMOVED = "twilio.conversations.removed_from_conversation"
    }
}
