/*
 * Combines a Twilio access token from the repository with the device's Firebase messaging token
 * into one push-registration result. Any Failure thrown along the way becomes a failed Either.
 */
package com.jalreren.features.twilio.domain.usecase

import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.module_google_firebase.getFirebaseFcmToken

class GetTwilioPushRegistrationToken(
    private val repository: TwilioRepository
) {
    suspend fun execute(): Either<Failure, TwilioPushRegistrationDto> {
        return try {
            val twilioParam = HashMap<String, Any>().apply {
                put("ios", false)
                put("video", false)
            }

            // The Firebase token is fetched only after this step succeeds. Null data or a null
            // token throws Failure.Unknown, which the catch turns into FAILED.
            val tokens = when (val response = repository.getAccessToken(twilioParam)) {
                is Either.SUCCESS -> response.DATA?.token ?: throw Failure.Unknown
                is Either.FAILED -> throw response.ERROR
            }

            val fcmToken = getFirebaseFcmToken()
            Either.SUCCESS(TwilioPushRegistrationDto(fcmToken, tokens))
        } catch (failure: Failure) {
            Either.FAILED(failure)
        }
    }
}
