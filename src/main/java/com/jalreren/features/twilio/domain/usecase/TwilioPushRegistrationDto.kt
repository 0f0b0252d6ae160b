/*
 * Pairs a Firebase messaging token with a Twilio access token.
 */
package com.jalreren.features.twilio.domain.usecase

data class TwilioPushRegistrationDto(
    val fcmToken: String,
    val twilioToken: String
)
