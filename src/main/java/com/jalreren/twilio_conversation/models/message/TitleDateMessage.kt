/*
 * A lighter BaseMessage holding only an sId, a messageType and a nullable date.
 */
package com.jalreren.twilio_conversation.models.message

import java.util.Date

data class TitleDateMessage(
        override val sId: String,
        val date: Date?,
        override val messageType: String
): BaseMessage
