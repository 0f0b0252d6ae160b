package com.jalreren.features.twilio.data

import android.content.SharedPreferences
import com.jalreren.clean.USERDM
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.mappers.mapToParticipant
import com.jalreren.mappers.toSimplifiedDate
import com.jalreren.twilio.ConversationClientWrapper
import com.jalreren.twilio.getConversationBySidAsync
import com.jalreren.twilio.getLastMessagesAsync
import com.jalreren.twilio.getSubscribedUserByAsync
import com.jalreren.twilio.getTemporaryImageUrlAsync
import com.jalreren.twilio.isSeenOrDelivered
import com.jalreren.twilio_conversation.cache.dao.ConversationUserDao
import com.jalreren.twilio_conversation.cache.entity.MessageEntity
import com.jalreren.twilio_conversation.models.conversation.Participant
import com.jalreren.twilio_conversation.models.message.Message
import com.twilio.conversations.Conversation
import timber.log.Timber
import com.twilio.conversations.Message as TwilioMessage

class TwilioRepositoryImpl(
    private val userDao: ConversationUserDao,
    private val sharedPreferences: SharedPreferences,
    private val clientWrapper: ConversationClientWrapper,
) : TwilioRepository {


    /**
     * Returns a copy with the status recomputed, leaving the receiver unchanged.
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

    private suspend fun Conversation.getLastMessageIndexOfOpponent(): Long {

        val participantList = participantsList
        Timber.d(participantList.map { it.identity }.toString())
        // The opponent is the first participant that is not the signed-in user
        val opponent = participantsList?.firstOrNull { it.identity != sharedPreferences.USERDM?.firebaseId }
        Timber.d(sharedPreferences.USERDM?.firebaseId.toString())


        // -1 when there is no opponent or the opponent has no read index.
        return opponent?.lastReadMessageIndex ?: -1

    }

    override suspend fun getLastMessagesFromTwilio(
        sid: String,
        count: Int,
    ): List<Message>? {

        val conversation = clientWrapper.getChatClient().getConversationBySidAsync(sid)
        val opponent = conversation?.participantsList?.firstOrNull { it.identity != sharedPreferences.USERDM?.firebaseId }
        Timber.d(opponent?.identity.toString())

        val subscribed = clientWrapper.getChatClient().getConversationBySidAsync(sid)?.getParticipantByIdentity(opponent?.identity)?.getSubscribedUserByAsync()
        Timber.d("$subscribed.,")
        // -1 stands in when there is no opponent or the opponent has no read index, so every
        // message is checked against the same value.
        var lastIndex = opponent?.lastReadMessageIndex ?: -1
        Timber.d("Last read Message Index: $lastIndex")
        // Returns null when the conversation cannot be found for this sid.
        return conversation?.getLastMessagesAsync(count)?.map { message ->

            message.toAppMessage(opponentLastReadMessageIndex = lastIndex)

        }

    }


    private suspend fun TwilioMessage.toAppMessage(
        opponentLastReadMessageIndex: Long = -1L,
    ): Message {

        // Authors are looked up by Firebase id, and only the first matching cached row is used.
        val userEntity = userDao.getUserByFirebaseId(author).firstOrNull()
        // Only the first attachment is turned into a URL, and a message counts as media only when
        // that URL exists.
        val mediaUrl = attachedMedia.firstOrNull()?.getTemporaryImageUrlAsync()
        // An author without a cached user is shown as customer service
        val participant = when {
            userEntity == null -> Participant(name = "Customer Service", image = "", identity = "")
            // The cached user's id is compared with the signed-in user's id, while the opponent
            // lookup compares Firebase ids instead.
            userEntity.id != sharedPreferences.USERDM?.id -> userEntity.mapToParticipant()
            else -> Participant(name = "me", image = "", identity = "")
        }

        return Message(
            sid,
            body,
            participant = participant!!,
            participantSId = sid,
            mediaUrl = mediaUrl,
            messageType = if (mediaUrl == null) "text" else "media",
            createdDate = dateUpdatedAsDate,
            messageIndex = messageIndex,
            time = dateUpdatedAsDate.toSimplifiedDate(),
            isSeenOrDelivered = opponentLastReadMessageIndex.isSeenOrDelivered(messageIndex)

        )



    }
}
