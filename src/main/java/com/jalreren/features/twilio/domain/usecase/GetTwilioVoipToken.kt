/*
 * Requests a Twilio access token for an optional appointment, marked as video or not and as
 * non-iOS, and wraps the repository's answer in Either. Both methods build the same parameter map
 * and return the repository's TwilioAuth as given. Repository failures pass through, and a thrown
 * Failure becomes FAILED.
 */
package com.jalreren.features.twilio.domain.usecase

import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.datasource.dm.TwilioAuth
import com.jalreren.features.twilio.domain.TwilioRepository

class GetTwilioVoipToken(
    private val repository: TwilioRepository
) {
    suspend fun execute(isVideo: Boolean,id: String?): Either<Failure, TwilioAuth> {
        return try {
            // Values are nullable so a null id is still stored under appointmentId. The map is
            // then cast to non-null values for the repository call.
            val twilioParam = HashMap<String, Any?>().apply {
                put("ios", false)
                put("video", isVideo)
                put("appointmentId", id)
            }
            // A success without a token fails like any other failure.
            @Suppress("UNCHECKED_CAST")
            when (val response = repository.getAccessToken(twilioParam as HashMap<String, Any>)) {
                is Either.SUCCESS -> Either.SUCCESS(response.DATA ?: throw Failure.Unknown)
                is Either.FAILED -> Either.FAILED(response.ERROR)
            }
        } catch (failure: Failure) {
            // Reached when the null-data branch throws Failure.Unknown or when the repository call
            // itself throws a Failure.
            Either.FAILED(failure)
        }
    }

    /**
     * Sends the same parameters as execute and returns the same result.
     */
    suspend fun checkCallTimeIsValid(isVideo: Boolean,id: String?): Either<Failure, TwilioAuth> {
        return try {
            val twilioParam = HashMap<String, Any?>().apply {
                put("ios", false)
                put("video", isVideo)
                put("appointmentId", id)
            }
            // A success without a token fails like any other failure.
            @Suppress("UNCHECKED_CAST")
            when (val response = repository.getAccessToken(twilioParam as HashMap<String, Any>)) {
                is Either.SUCCESS -> Either.SUCCESS(response.DATA ?: throw Failure.Unknown)
                is Either.FAILED -> Either.FAILED(response.ERROR)
            }
        } catch (failure: Failure) {
            Either.FAILED(failure)
        }
    }
}
