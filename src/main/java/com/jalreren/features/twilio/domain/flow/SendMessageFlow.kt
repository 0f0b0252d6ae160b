/*
 * States emitted while a text message is sent, matching the image states: SendingMessage, FakeSent
 * or SendComplete with Message lists, or SendFailed.
 */
package com.jalreren.features.twilio.domain.flow

import com.jalreren.twilio_conversation.models.message.Message

sealed class SendMessageFlow {
    object SendingMessage : SendMessageFlow()
    data class FakeSent(val messages: List<Message>) : SendMessageFlow()

    data class SendFailed(val message: Throwable) : SendMessageFlow()

    data class SendComplete(val messages: List<Message>) : SendMessageFlow()
}
