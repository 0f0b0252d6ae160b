package com.jalreren.features.twilio.data

import android.content.Context
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.mappers.toMessage
import com.jalreren.mappers.toMessageEntity
import com.jalreren.twilio.ConversationClientWrapper
import com.jalreren.twilio.getConversationBySidAsync
import com.jalreren.twilio.getMessagesAfterAsync
import com.jalreren.twilio_conversation.cache.dao.MessageDao
import com.jalreren.twilio_conversation.types.FetchFailed
import com.jalreren.twilio_conversation.types.Fetched
import com.jalreren.twilio_conversation.types.FetchedFromDb
import com.jalreren.twilio_conversation.types.Fetching
import com.jalreren.twilio_conversation.types.MessageFetchingFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class TwilioRepositoryImpl(
    private val messageDao: MessageDao,
    private val context: Context,
    private val clientWrapper: ConversationClientWrapper
) : TwilioRepository {

    /**
     * Emits [Fetching], then the messages cached in the DB as [FetchedFromDb]. Afterwards the cache
     * is synced with Twilio: messages newer than the one returned by
     * [MessageDao.getFirstMessageByConversationId] are stored, and the last 300 messages of the
     * conversation are stored as well. A failure during the sync is logged and emitted as
     * [FetchFailed]. In any case the cache is read again and emitted as [Fetched], and the messages
     * with the "failed" status are removed from the DB.
     *
     * @param sid the conversation SID.
     *
     * @return the Flow object, that can emit [Fetching], [FetchedFromDb], [FetchFailed] or [Fetched].
     */
    override fun getMessagesByConversationSid(sid: String, afterIndex: Long): Flow<MessageFetchingFlow> =
        flow {

            //sending the signal, that the messages are now fetching.
            emit(Fetching)
            val messages = sortedMessagesFromCache(sid)
            val messagesWithFineGrainStatus = messages.copyWithFineGrainStatus()
            val appMessages = messagesWithFineGrainStatus.map { it.toMessage() }
            //sent fetched result from DB.
            emit(
                FetchedFromDb(
                    data = appMessages,
                    count = messages.size,
                )
            )

            //check if there are any messages in db
            val message = messageDao.getFirstMessageByConversationId(sid)
            // The client is created outside the try below, so an exception from create is not
            // turned into FetchFailed and ends the flow before Fetched.
            if (!clientWrapper.isClientCreated()) {
                clientWrapper.create(context)
            }
            try {
                val client = clientWrapper.getChatClient()
                var chatConversationSnapshot = client.getConversationBySidAsync(sid)

                // The incremental sync runs only when the cache already holds a message; an empty
                // cache is filled by the 300-message fetch alone.
                if (message != null) {

                    val opponentLastReadMessageIndex =
                        chatConversationSnapshot?.getLastMessageIndexOfOpponent()
                    val lastMessageIndex = chatConversationSnapshot?.lastMessageIndex

                    //checking if there are new messages after the cached message index,
                    //then refreshing the cache
                    if (lastMessageIndex != message.messageIndex) {

                        chatConversationSnapshot?.getMessagesAfterAsync(message.messageIndex)
                            ?.map {
                                // A null opponent read index throws here, and the catch below
                                // emits that as FetchFailed.
                                val appMessage = it.toAppMessage(opponentLastReadMessageIndex!!)
                                appMessage.toMessageEntity(it.conversationSid)
                            }
                            ?.forEach { messageDao.insert(it) }
                    }
                }

                //fetch last max messages count and put them into DB
                val messagesList = getLastMessagesFromTwilio(sid, 300)
                // Each entity takes the conversation SID from the snapshot; a null snapshot throws
                // and is reported as FetchFailed.
                messagesList.forEach { message ->
                    val entity = message.toMessageEntity(chatConversationSnapshot?.sid!!)
                    messageDao.insert(entity)
                }
            } catch (t: Throwable) {
                // Throwable is caught so that the cache is still re-read and emitted as Fetched
                // after any sync error.
                Timber.e(t)
                emit(FetchFailed(t))
            }
            //in any case, emit the current state of the cache
            val messages = sortedMessagesFromCache(sid)
            val messagesWithFineGrainStatus = messages.copyWithFineGrainStatus()
            val appMessages = messagesWithFineGrainStatus.map { it.toMessage() }
            emit(
                Fetched(
                    data = appMessages,
                    count = messagesWithFineGrainStatus.size,
                )
            )

            // Failed messages are removed only after Fetched has carried them, so this emission
            // still shows them and later cache reads do not.
            val failedMessages = messagesWithFineGrainStatus.filter { it.status == "failed" }
            failedMessages.forEach { messageDao.deleteMessageBySid(it.sid) }
        }
}
