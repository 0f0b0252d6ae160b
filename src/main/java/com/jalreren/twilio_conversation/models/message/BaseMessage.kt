/*
 * Contract implemented by Message and TitleDateMessage: each exposes a messageType string and an
 * sId.
 */
package com.jalreren.twilio_conversation.models.message

interface BaseMessage {
    val messageType: String
    val sId: String
}
