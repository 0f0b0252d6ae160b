/*
 * Sealed base of the fetch states, so a when over its subclasses can be exhaustive without an else
 * branch.
 */
package com.jalreren.twilio_conversation.types

sealed class MessageFetchingFlow
