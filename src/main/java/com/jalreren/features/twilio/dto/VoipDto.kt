/*
 * Carries the details for one voice or video call; roomSid may be null.
 */
package com.jalreren.features.twilio.dto

data class VoipDto(
    val receiver: String,
    val roomSid : String?,
    val twilioToken : String,
    val appointmentId : String,
    val isVideo : Boolean,
    val receiverName : String,
    val receiverAvatar : String,
)
