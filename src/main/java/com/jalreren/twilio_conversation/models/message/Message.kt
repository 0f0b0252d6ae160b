/*
 * An immutable Message record: the author is a Participant, body and mediaTemporaryUrl may be
 * null, and shouldUseAsDateFlag defaults to false unless the caller sets it. Being a data class,
 * equality compares every field.
 */
package com.jalreren.twilio_conversation.models.message

import com.jalreren.twilio_conversation.models.conversation.Participant
import java.util.Date

data class Message(
        override val sId: String,
        val body: String?,
        val author: Participant,
        val conversationSid: String,
        val mediaTemporaryUrl: String?,
        override val messageType: String,
        val dateUpdated: Date,
        val messageIndex: Long,
        val simplifiedDate: String,
        val status: String,
        val shouldUseAsDateFlag: Boolean = false
) : BaseMessage
