package com.jalreren.features.twilio.data

import android.content.SharedPreferences
import com.jalreren.clean.USERDM
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.mappers.mapToParticipant
import com.jalreren.mappers.toMessage
import com.jalreren.mappers.toMessageEntity
import com.jalreren.mappers.toSimplifiedDate
import com.jalreren.twilio.ConversationClientWrapper
import com.jalreren.twilio.getConversationBySidAsync
import com.jalreren.twilio.getMessagesAfter
import com.jalreren.twilio.getTemporaryImageUrlAsync
import com.jalreren.twilio.isSeenOrDelivered
import com.jalreren.twilio_conversation.cache.dao.ConversationUserDao
import com.jalreren.twilio_conversation.cache.dao.MessageDao
import com.jalreren.twilio_conversation.models.conversation.Participant
import com.jalreren.twilio_conversation.models.message.Message
import com.jalreren.twilio_conversation.types.Fetched
import com.jalreren.twilio_conversation.types.MessageFetchingFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TwilioRepositoryImpl @Inject constructor(
    private val clientWrapper: ConversationClientWrapper,
    private val userDao: ConversationUserDao,
    private val messageDao: MessageDao,
    private val sharedPreferences: SharedPreferences
) : TwilioRepository {

    // Loads up to 10 messages after the given index, stores them in the local cache,
    // then emits all cached messages of the conversation.
    override suspend fun fetchMessagesAfter(
        sId: String,
        index: Long,
    ): Flow<MessageFetchingFlow> = flow {

        val client = clientWrapper.getChatClient()
        val conversation = client.getConversationBySidAsync(sId)
        // Read index of the other participant, looked up once for the whole batch.
        var lastReadMessageIndex: Long? = null
        // A conversation that cannot be found yields null here, so nothing is inserted but the
        // cache is still emitted.
        val messages = conversation?.getMessagesAfter(
            index = index, count = 10
        )?.map { message ->
            val user = userDao.getUserByFirebaseId(message.author).first()
            var mediaLink: String? = null
            // Only the first attachment is used, and its presence alone decides the "media" type.
            if (message.attachedMedia.isNotEmpty()) {
                mediaLink = message.attachedMedia.first().getTemporaryImageUrlAsync()
            }
            // Messages whose author matches the stored user become the fixed "me" participant; all
            // others map from the cached user row.
            val participant = if (user.id != sharedPreferences.USERDM?.id) {

                // Only the first message from another user triggers the participant lookup; later
                // messages in the batch reuse that index, and messages mapped before it pass null.
                if (lastReadMessageIndex == null)
                    lastReadMessageIndex =
                        conversation.getParticipantBySid(user.participantSid).lastReadMessageIndex
                user.mapToParticipant()
            } else Participant(pid = "me", name = "", image = "")

            Message(
                sid = message.sid,
                text = message.body,
                date = message.dateUpdatedAsDate,
                indexId = message.messageIndex,
                senderParticipant = participant!!,
                conversationSid = sId,
                imageUrl = mediaLink,
                type = if (mediaLink == null) "text" else "media",
                simpleDate = message.dateUpdatedAsDate.toSimplifiedDate(),
                seenOrDelivered = isSeenOrDelivered(
                    lastReadMessageIndex,
                    message.messageIndex
                )
            )
        }

        // An empty or null batch skips the insert.
        if (!messages.isNullOrEmpty()) messageDao.insertAll(messages.map {
            it.toMessageEntity(
                sId
            )
        })

        // The emitted list and count cover every cached message of the conversation, not just this
        // batch.
        val allMessagesFromCache = sortedMessagesFromCache(sId)
        emit(
            Fetched(
                allMessagesFromCache.map { messageEntity ->
                    messageEntity.toMessage()
                }, allMessagesFromCache.size
            )
        )
    }
}
