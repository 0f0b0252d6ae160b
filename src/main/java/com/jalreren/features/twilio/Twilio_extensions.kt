/*
 * Wraps Twilio Voice FCM registration and unregistration, which report through listener callbacks,
 * as suspend functions. Each call suspends until its listener fires. It then either resumes with
 * Unit or throws the RegistrationException passed to onError. This lets callers such as the logout
 * path run these steps in sequence and catch their errors.
 */
package com.jalreren.features.twilio

import com.twilio.voice.RegistrationException
import com.twilio.voice.RegistrationListener
import com.twilio.voice.UnregistrationListener
import com.twilio.voice.Voice

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * suspendCoroutine is not cancellable, so a cancelled caller still waits until one of the two
 * listener callbacks fires.
 */
suspend fun twilioVoiceRegister(twilioAccessToken: String, fcmToken: String) = suspendCoroutine<Unit> {
    Voice.register(
        twilioAccessToken,
        Voice.RegistrationChannel.FCM,
        fcmToken,
        object : RegistrationListener {
            override fun onRegistered(accessToken: String, fcmToken: String) {
                it.resume(Unit)
            }

            override fun onError(
                registrationException: RegistrationException,
                accessToken: String,
                fcmToken: String
            ) {
                it.resumeWithException(registrationException)
            }
        }
    )
}

suspend fun unregisterTwilioVoice(
    twilioAccessToken: String,
    fcmToken: String
) = suspendCoroutine<Unit> {
    Voice.unregister(
        twilioAccessToken,
        Voice.RegistrationChannel.FCM,
        fcmToken,
        object : UnregistrationListener {
            // Unlike onRegistered, this callback receives nullable tokens, but neither is read;
            // only the callback's arrival matters.
            override fun onUnregistered(accessToken: String?, fcmToken: String?) {
                it.resume(Unit)
            }

            override fun onError(
                registrationException: RegistrationException,
                accessToken: String,
                fcmToken: String
            ) {
                it.resumeWithException(registrationException)
            }
        }
    )
}
