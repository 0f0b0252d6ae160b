/*
 * Builds a placeholder Participant named "me" with empty id, Sid and image fields.
 */
@file:JvmName("ParticipantKt")

package com.jalreren.twilio_conversation.models.conversation

fun createFakeParticipant() = Participant(
    participantName = "me",
    participantImageUrl = "",
    participantSid = ""
)
