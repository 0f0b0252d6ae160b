/*
 * Same fields as Fetched, but a separate subclass so a when can tell them apart.
 */
package com.jalreren.twilio_conversation.types

import com.jalreren.twilio_conversation.models.message.Message

data class FetchedFromDb(val messages: List<Message>, val count: Int) : MessageFetchingFlow()
