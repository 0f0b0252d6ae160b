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
    // The placeholder row is inserted with an empty sid and messageIndex -1; its fakeUniqueSid is
    // the only way to find it again after the send.
    val fakeMessageConfig = FakeMessageConfig()

    collector.emit(SendMediaMessageFlow.SendingImage)
    val messageSid = fakeMessageConfig.fakeUniqueId

    val myOwnAvatar = createFakeParticipant()
    val myAvatar = mapToUserEntity(myOwnAvatar)
    val myUpdatedDate = fakeMessageConfig.fakeUpdatedDate
    val simplifiedDate = myUpdatedDate.toSimplifiedDate()

    val fakeMessage = MessageEntity(
        fakeUniqueSid = messageSid,
        sid = "",
        author = myAvatar,
        conversationSid = sId,
        body = file.path,
        messageType = "media",
        createdDateTime = myUpdatedDate,
        messageIndex = -1,
        createdDateTimeSimplified = simplifiedDate,
        status = "sending"
    )

    // The insert must precede the cache read so the FakeSent list already shows the sending image.
    messageDao.insert(fakeMessage)
    val messages =
        sortedMessagesFromCache(sId).map { it.toMessage() }

    collector.emit(SendMediaMessageFlow.FakeSent(messages))

    try {
        val chatClient = clientWrapper.getChatClient()
        val conversation = chatClient.getConversationBySidAsync(sId)

        val stagedMessage =
            if (conversation != null) {
                val uri = Uri.fromFile(file)
                val path = uri.path!!
                val uploadFile = File(path)
                val mediaStream = FileInputStream(uploadFile)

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

        // A missing conversation leaves stagedMessage null, so this throws and the catch emits
        // SendFailed.
        val sentMessage = stagedMessage?.sendAsync()!!

        conversation?.advanceLastReadMessageIndexAsync(sentMessage.messageIndex)

        // Matched by the fake id, the placeholder row takes the server sid, index and date and
        // becomes "delivered".
        messageDao.updateByFakeSid(
            sid = sentMessage.sid,
            status = "delivered",
            messageIndex = sentMessage.messageIndex.toLong(),
            createdDateTime = sentMessage.dateUpdatedAsDate,
            simplifiedDate = sentMessage.dateUpdatedAsDate.asSimplifiedDate(),
            fakeUniqueID = messageSid
        )
    } catch (exception: Throwable) {
        // The placeholder row is left unchanged here.
        collector.emit(SendMediaMessageFlow.SendFailed(exception))
    }
}
