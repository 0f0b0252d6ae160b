/*
 * States emitted while an image is sent: a sending marker, a failure that carries its Throwable,
 * and FakeSent or SendComplete, each with a Message list.
 */
package com.jalreren.features.twilio.domain.flow

import com.jalreren.twilio_conversation.models.message.Message

sealed class SendMediaMessageFlow {
    object SendingImage : SendMediaMessageFlow()
    data class SendFailed(val message: Throwable) : SendMediaMessageFlow()
    data class SendComplete(val messages: List<Message>) : SendMediaMessageFlow()
    data class FakeSent(val messages: List<Message>) : SendMediaMessageFlow()

}
