/*
 * Fetched state of MessageFetchingFlow: a Message list plus a count stored separately from it.
 */
package com.jalreren.twilio_conversation.types

import com.jalreren.twilio_conversation.models.message.Message

data class Fetched(val messages: List<Message>, val count: Int) : MessageFetchingFlow()
