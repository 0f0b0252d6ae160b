/*
 * Logs the user out by undoing Twilio push and voice registrations, shutting down the conversation
 * client, signing out of Firebase and wiping stored preferences. execute runs these steps in a
 * fixed order inside one try. The first Failure thrown stops every later step and is returned as
 * FAILED. Only Failure is caught, so any other exception propagates to the caller.
 */
package com.jalreren.features.auth_login.domain

import android.content.SharedPreferences

import com.google.firebase.auth.FirebaseAuth
import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.clean.NODIFYDM
import com.jalreren.features.twilio.unregisterTwilioVoice
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.module_google_firebase.getFirebaseFcmToken
import com.jalreren.twilio.ConversationClientWrapper

import timber.log.Timber

class UserLogoutUseCase(
        private val sharedPreferences: SharedPreferences,
        private val twilioRepository: TwilioRepository,
        private val conversationClientWrapper: ConversationClientWrapper
) {

    suspend fun execute(): Either<Failure,Unit> {
        return try {
            // This must run before the preferences are cleared, since it reads the NODIFYDM sid
            // from them; a null sid is passed on unchanged.
            unregisterNotify()
            unregisterVoice()
            // Drops the chat's FCM binding while the client is still up to do it.
            twilioRepository.unregisterFCMToken()
            conversationClientWrapper.shutdown()
            FirebaseAuth.getInstance().signOut()
            sharedPreferences.edit().clear().apply()
            Either.SUCCESS(Unit)
        } catch (failure :Failure) {
            Timber.d(failure)
            Either.FAILED(failure)
        }
    }

    private suspend fun unregisterVoice() {
        twilioRepository.getAccessToken().let {
            // Without an access token the voice unregistration cannot be called, so logout stops
            // here with a thrown error.
            if (it !is Either.SUCCESS) throw UserLoginUseCase.LoginAuthFailure.FailedToGetTwilioAccessToken
            val fcmToken = getFirebaseFcmToken()
            unregisterTwilioVoice(it.DATA.token, fcmToken)
        }
    }

    private suspend fun unregisterNotify(){
        val result = twilioRepository.unregisterNotify(sharedPreferences.NODIFYDM?.sid)
        if (result is Either.FAILED) throw result.ERROR
    }
}
