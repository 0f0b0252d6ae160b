/*
 * Fetching is an object, so every use shares one instance and carries no data.
 */
package com.jalreren.twilio_conversation.types

object Fetching : MessageFetchingFlow()
