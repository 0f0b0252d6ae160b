/*
 * Converts between cached entities (conversations, messages, users), the domain Conversation,
 * Message and Participant models, UserForTwilio and Twilio SDK messages. Conversation and message
 * mappers pass their opponent or author through the participant and user mappers, so a null user,
 * name or sid ends in an exception from a non-null assertion rather than a null result. Each
 * message's simplifiedDate is derived from its date by toSimplifiedDate, and createDateMessage
 * builds a date-only item carrying that same string. Sent Twilio messages become entities marked
 * "delivered" and attributed to createFakeParticipant; image messages suspend while the first
 * attachment's temporary URL is fetched.
 */
package com.jalreren.mappers

import com.jalreren.features.twilio.response.UserForTwilio
import com.jalreren.twilio.getTemporaryImageUrlAsync
import com.jalreren.twilio_conversation.cache.entity.ConversationEntity
import com.jalreren.twilio_conversation.cache.entity.MessageEntity
import com.jalreren.twilio_conversation.cache.entity.UserEntity
import com.jalreren.twilio_conversation.models.conversation.Conversation
import com.jalreren.twilio_conversation.models.conversation.Participant
import com.jalreren.twilio_conversation.models.conversation.createFakeParticipant
import com.jalreren.twilio_conversation.models.message.Message
import com.twilio.conversations.Message as TwilioMessage
import org.joda.time.format.DateTimeFormat
import java.util.Date

/**
 * Throws if the opponent is missing.
 */
suspend fun ConversationEntity.toConversation(): Conversation {
    return Conversation(
        sId = this.sid,
        lastMessageDate = this.lastMessageDate,
        lastMessage = this.lastMessage,
        opponent = this.opponent.mapToParticipant()!!,
        unreadMessageCount = this.unreadMessageCount,
        patientFirebaseId = this.patientFirebaseId,
        doctorFirebaseId = this.doctorFirebaseId
    )
}

/**
 * The opponent goes through mapToUserEntity, so the stored user gets a fresh lastUpdatedTimeStamp
 * and the call throws if the opponent has no name.
 */
suspend fun Conversation.toEntity(): ConversationEntity =
    ConversationEntity(
        sid = this.sId,
        lastMessageDate = this.lastMessageDate,
        lastMessage = this.lastMessage,
        opponent = this.opponent.mapToUserEntity(),
        unreadMessageCount = this.unreadMessageCount,
        patientFirebaseId = this.patientFirebaseId,
        doctorFirebaseId = this.doctorFirebaseId
    )

/**
 * The arguments are positional, so each binds by its place in UserForTwilio's constructor; the
 * name is fixed to "Customer Service" and the firebase id to a literal string.
 */
fun createCSTwilioUser(id: String, participantSid: String) = UserForTwilio(
    id, "",
    "Customer Service", "firebaseId", participantSid
)

/**
 * Returns null only for a null receiver; a user without a picture keeps a null image URL.
 */
suspend fun UserEntity?.mapToParticipant(): Participant? {
    this?.let {
        return Participant(
            id = it.id,
            participantImageUrl = it.imageUrl,
            participantName = it.name,
            participantSid = it.participantSid,
            firebaseId = it.firebaseId
        )
    }
    return null
}

/**
 * Unlike the nullable UserEntity variant, this one requires participantSid and throws if it is
 * null.
 */
suspend fun UserForTwilio.mapToParticipant(): Participant {
    return Participant(
        id = this.id,
        participantImageUrl = this.imageUrl,
        participantName = this.name,
        participantSid = this.participantSid!!,
        firebaseId = this.firebaseId
    )
}

/**
 * Throws when participantName is null. lastUpdatedTimeStamp is set to the current time on every conversion.
 */
suspend fun Participant.mapToUserEntity(): UserEntity {
    return UserEntity(
        id = this.id,
        imageUrl = this.participantImageUrl,
        name = this.participantName!!,
        firebaseId = this.firebaseId,
        1,
        lastUpdatedTimeStamp = System.currentTimeMillis(),
        participantSid = this.participantSid
    )
}

/**
 * Inverse of the nullable mapToParticipant: a null receiver gives null, and the entity's
 * lastUpdatedTimeStamp and its positional field are not carried over.
 */
suspend fun UserEntity?.toUserForTwilio(): UserForTwilio? {
    this?.let {
        return UserForTwilio(
            id = it.id,
            imageUrl = it.imageUrl,
            name = it.name,
            firebaseId = it.firebaseId,
            participantSid = it.participantSid
        )
    }
    return null
}


/**
 * Throws if the author is null.
 */
suspend fun MessageEntity.toMessage(): Message {
    val messageEntity = this
    return Message(
        sId = messageEntity.sid,
        body = messageEntity.messageBody,
        author = messageEntity.author.mapToParticipant()!!,
        conversationSid = messageEntity.conversationSid,
        mediaTemporaryUrl = messageEntity.mediaTemporaryUrl,
        messageType = messageEntity.messageType,
        dateUpdated = messageEntity.dateUpdated,
        messageIndex = messageEntity.messageIndex,
        simplifiedDate = messageEntity.dateUpdated.toSimplifiedDate(),
        status = messageEntity.status
    )
}

/**
 * Same mapping as toMessage except for status: a message whose index is between 0 and
 * lastReadMessageIndex inclusive becomes "seen". With lastReadMessageIndex 5, index 3 is "seen"
 * and index 7 keeps its stored status. A negative lastReadMessageIndex makes the range empty, so
 * no status is changed.
 */
suspend fun MessageEntity.toMessageWithRightStatus(lastReadMessageIndex: Long): Message {
    val messageEntity = this

    return Message(
        sId = messageEntity.sid,
        body = messageEntity.messageBody,
        author = messageEntity.author.mapToParticipant()!!,
        conversationSid = messageEntity.conversationSid,
        mediaTemporaryUrl = messageEntity.mediaTemporaryUrl,
        messageType = messageEntity.messageType,
        dateUpdated = messageEntity.dateUpdated,
        messageIndex = messageEntity.messageIndex,
        simplifiedDate = messageEntity.dateUpdated.toSimplifiedDate(),
        status = if (messageEntity.messageIndex in 0..lastReadMessageIndex) "seen" else messageEntity.status
    )
}

/**
 * The conversation sid comes from the argument, not from the message's conversationSid. The simplified date is
 * recomputed from dateUpdated.
 */
suspend fun Message.toMessageEntity(conversationSid: String): MessageEntity =
    MessageEntity(
        sid = this.sId,
        messageBody = this.body,
        author = this.author.mapToUserEntity(),
        conversationSid = conversationSid,
        mediaTemporaryUrl = this.mediaTemporaryUrl,
        messageType = this.messageType,
        dateUpdated = this.dateUpdated,
        messageIndex = this.messageIndex,
        simplifiedDate = this.dateUpdated.toSimplifiedDate(),
        status = this.status
    )


/**
 * Throws if the Twilio message has no sid. The author is always the fake participant, not the real
 * sender, and the index comes from the Twilio message.
 */
suspend fun TwilioMessage.asSentMessageEntity(uuid: String): MessageEntity {
    return MessageEntity(
        sid = this.sid!!,
        conversationSid = this.conversationSid,
        status = "delivered",
        messageBody = this.body,
        simplifiedDate = this.dateUpdatedAsDate.toSimplifiedDate(),
        dateUpdated = this.dateUpdatedAsDate,
        messageType = "text",
        author = createFakeParticipant().mapToUserEntity(),
        messageIndex = this.messageIndex,
        mediaTemporaryUrl = null
    )
}

/**
 * Unlike the text variant, messageIndex is fixed at 0. Only the first attachment is resolved, and
 * with no attachments the media URL stays null.
 */
suspend fun TwilioMessage.asSentImageMessageEntity(uuid: String): MessageEntity {
    return MessageEntity(
        sid = this.sid!!,
        conversationSid = this.conversationSid,
        status = "delivered",
        messageBody = this.body,
        simplifiedDate = this.dateUpdatedAsDate.toSimplifiedDate(),
        dateUpdated = this.dateUpdatedAsDate,
        messageType = "media",
        author = createFakeParticipant().mapToUserEntity(),
        messageIndex = 0L,
        mediaTemporaryUrl = if (this.attachedMedia.isEmpty()) null else this.attachedMedia.first()
            .getTemporaryImageUrlAsync()
    )
}

/**
 * Builds a separator item of type "date" whose only meaningful fields are dateUpdated and
 * simplifiedDate; its sid and conversation sid are empty and its author is the fake participant.
 */
fun createDateMessage(date: Date): Message {
    val dateStr = date.toSimplifiedDate()
    return Message(
        sId = "",
        body = "",
        author = createFakeParticipant(),
        conversationSid = "",
        mediaTemporaryUrl = "",
        messageType = "date",
        dateUpdated = date,
        messageIndex = 0L,
        simplifiedDate = dateStr,
        status = "nothing"
    )
}

/**
 * Joda formats the instant in the default time zone and locale, so the same Date can print a
 * different day on devices in different zones. The pattern ends in a space, and the day is
 * zero-padded, so day 5 prints as "05". The formatter is rebuilt on every call.
 */
fun Date.toSimplifiedDate(): String {
    val formatter = DateTimeFormat.forPattern("MMM dd yyyy ")
    return formatter.print(this.time)
}
