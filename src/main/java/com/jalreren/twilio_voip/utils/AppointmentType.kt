/*
 * Holds string values naming video, chat and voice appointment types.
 */
package com.jalreren.twilio_voip.utils

object AppointmentType {
    const val VIDEO = "video"
    const val CHAT = "chat"
    const val VOICE = "voice"
}
