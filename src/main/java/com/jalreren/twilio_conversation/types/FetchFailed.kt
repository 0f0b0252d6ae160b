/*
 * Failure state of MessageFetchingFlow; despite its name, message holds a Throwable.
 */
package com.jalreren.twilio_conversation.types

data class FetchFailed(val message: Throwable) : MessageFetchingFlow()
