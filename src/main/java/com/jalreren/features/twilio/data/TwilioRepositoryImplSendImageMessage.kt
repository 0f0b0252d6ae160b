/*
 * Sends an image to a conversation optimistically: a local placeholder message is stored and shown
 * first, then the file is uploaded and sent, and the stored row is rewritten with the server's
 * values. The collector receives SendingImage, then FakeSent with the cached list, and SendFailed
 * only if a send step throws. Nothing is emitted after a successful send; the updated row is the
 * only result. The input stream is opened only when the conversation is found and is closed on
 * both success and failure.
 */
package com.jalreren.features.twilio.data

import android.net.Uri

import com.jalreren.features.twilio.domain.flow.SendMediaMessageFlow
import com.jalreren.mappers.mapToUserEntity
import com.jalreren.mappers.toMessage
import com.jalreren.mappers.toSimplifiedDate
import com.jalreren.twilio.advanceLastReadMessageIndexAsync
import com.jalreren.twilio.asSimplifiedDate
import com.jalreren.twilio.getConversationBySidAsync
import com.jalreren.twilio.sendAsync
import com.jalreren.twilio_conversation.cache.entity.MessageEntity
import com.jalreren.twilio_conversation.models.conversation.createFakeParticipant

import java.io.File
import java.io.FileInputStream

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TwilioRepositoryImpl.emitSendImage(
    sId: String,
    file: File,
    collector: FlowCollector<SendMediaMessageFlow>
) {
    // The placeholder row is inserted under the fake id with messageIndex -1; that id is the only
    // way to find it again after the send. Until then it shows the picked file.
    val fakeMessageConfig = FakeMessageConfig()

    collector.emit(SendMediaMessageFlow.SendingImage)
    val messageSid = fakeMessageConfig.fakeUniqueId

    val myOwnAvatar = createFakeParticipant()
    val myAvatar = myOwnAvatar.mapToUserEntity()
    val myUpdatedDate = fakeMessageConfig.fakeUpdatedDate
    val simplifiedDate = myUpdatedDate.toSimplifiedDate()

    val fakeMessage = MessageEntity(
        sid = messageSid,
        author = myAvatar,
        conversationSid = sId,
        messageBody = file.path,
        mediaTemporaryUrl = file.path,
        messageType = "media",
        dateUpdated = myUpdatedDate,
        messageIndex = -1,
        simplifiedDate = simplifiedDate,
        status = "sending"
    )

    messageDao.insert(fakeMessage)
    // The cache is read after the insert, so the FakeSent list already includes the placeholder
    // with its "sending" status.
    val messages =
        sortedMessagesFromCache(sId).map { it.toMessage() }

    collector.emit(SendMediaMessageFlow.FakeSent(messages))

    var mediaStream: FileInputStream? = null
    try {
        val chatClient = clientWrapper.getChatClient()
        val conversation = chatClient.getConversationBySidAsync(sId)

        // When the conversation lookup returns null, no stream is opened and stagedMessage stays
        // null.
        val stagedMessage =
            if (conversation != null) {
                val uri = Uri.fromFile(file)
                val path = uri.path!!
                val uploadFile = File(path)
                mediaStream = FileInputStream(uploadFile)

                conversation
                    .prepareMessage()
                    .addMedia(
                        mediaStream,
                        "image/jpg",
                        uploadFile.name,
                        TwilioRepositoryImplSendImageMediaUploadListener()
                    )
                    .build()
            } else {
                null
            }

        // With a null staged message the non-null assertion throws, so a missing conversation
        // takes the same catch path as a failed upload or send.
        val sentMessage = stagedMessage?.sendAsync()!!

        conversation?.advanceLastReadMessageIndexAsync(sentMessage.messageIndex)

        // The row is found by the fake sid and takes the server's sid, index and date, so the
        // placeholder becomes the real message instead of a duplicate row.
        messageDao.updateByFakeSid(
            sid = sentMessage.sid,
            deliveryStatus = "delivered",
            index = sentMessage.messageIndex.toLong(),
            dateUpdated = sentMessage.dateUpdatedAsDate,
            simplifiedDate = sentMessage.dateUpdatedAsDate.asSimplifiedDate(),
            fakeSid = messageSid
        )
    } catch (exception: Throwable) {
        // The placeholder row is marked failed, as a failed text is.
        messageDao.updateDeliveryStatusBySid(status = "failed", messageSid)
        collector.emit(SendMediaMessageFlow.SendFailed(exception))
    } finally {
        // The stream is null when no conversation was found, so the safe call skips the close in
        // that case.
        mediaStream?.close()
    }
}
