/*
 * Logs a user in through AuthRepository.checkUser, saves the returned profile to
 * SharedPreferences, then registers the device for Twilio voice, the notify binding and the
 * conversation client. Each method that calls a repository turns a FAILED result into a thrown
 * Failure and catches it again as FAILED, so callers get an Either. execute runs the steps in a
 * fixed order, and a Failure at any step skips the remaining ones, while values saved earlier stay
 * stored. getUserProfile only saves the user, and getUserInformation returns it without saving.
 */
package com.jalreren.features.auth_login.domain

import android.content.Context
import android.content.SharedPreferences
import com.jalreren.clean.Either
import com.jalreren.clean.Either.FAILED
import com.jalreren.clean.Either.SUCCESS
import com.jalreren.clean.Failure
import com.jalreren.clean.FirebaseToken
import com.jalreren.clean.NODIFYDM
import com.jalreren.clean.USERDM
import com.jalreren.common.AppSharedPreferenceHelper
import com.jalreren.features.auth_login.data.MeRm
import com.jalreren.features.twilio.data.NotifyDto
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.features.twilio.twilioVoiceRegister
import com.jalreren.module_google_firebase.getFirebaseFcmToken
import com.jalreren.twilio.ConversationClientWrapper
import timber.log.Timber

class UserLoginUseCase(
    private val preferences: SharedPreferences,
    private val authRepository: AuthRepository,
    private val twilioRepository: TwilioRepository,
    private val clientWrapper: ConversationClientWrapper,
    private val application: Context,
    private val appSharedPreferenceHelper: AppSharedPreferenceHelper
) {

    /**
     * Unwraps the token string from the repository result. On a failed fetch it returns FAILED
     * with the repository's own error, not a LoginAuthFailure.
     */
    suspend fun getTwilioAccessToken(): Either<Failure, String> {
        return try {
            when (val result = twilioRepository.getAccessToken()) {
                is SUCCESS -> SUCCESS(result.DATA.token)
                is FAILED -> throw result.ERROR
            }
        }catch (failure: Failure){
            FAILED(failure)
        }
    }

    suspend fun execute(type: UserType): Either<Failure, Unit> {
        return try {
            when (val result = authRepository.checkUser(type)) {
                is SUCCESS -> saveUser(result.DATA)
                is FAILED -> {
                    Timber.d(result.ERROR.toString())
                    throw result.ERROR
                }
            }
            // These run only after checkUser succeeded and the user was saved. Each step throws a
            // LoginAuthFailure when its repository call fails, and the catch below returns that as
            // FAILED.
            registerVoice()
            registerBinding()
            registerConversation()
            SUCCESS(Unit)
        }catch (failure: Failure){
            FAILED(failure)
        }
    }

    suspend fun getUserProfile(type: UserType): Either<Failure, Unit> {
        return try {
            when (val result = authRepository.checkUser(type)) {
                is SUCCESS -> saveUser(result.DATA)
                is FAILED -> throw result.ERROR
            }
            SUCCESS(Unit)
        }catch (failure: Failure){
            FAILED(failure)
        }
    }

    suspend fun getUserInformation(type: UserType): Either<Failure, MeRm> {
        return try {
            when (val result = authRepository.checkUser(type)) {
                is SUCCESS -> return SUCCESS(result.DATA)
                is FAILED -> throw result.ERROR
            }
        }catch (failure: Failure){
            FAILED(failure)
        }
    }

    private fun saveUser(user: MeRm){
        preferences.USERDM = user

    }

    /**
     * Fetches a new access token and caches it through appSharedPreferenceHelper before
     * registering voice with it and the FCM token. A failed fetch throws
     * FailedToGetTwilioAccessToken instead of passing on the repository error.
     */
    private suspend fun registerVoice(){
        val accessToken = when (val result = twilioRepository.getAccessToken()) {
            is SUCCESS -> {
                appSharedPreferenceHelper.putTwilioToken(result.DATA.token)
                result.DATA.token
            }
            is FAILED -> throw LoginAuthFailure.FailedToGetTwilioAccessToken
        }

        val fcm = getFirebaseFcmToken()

        twilioVoiceRegister(accessToken, fcm)
    }

    /**
     * Public, unlike the other register steps, so it can be called outside execute.
     */
    suspend fun registerConversation(){
        clientWrapper.create(application)
    }

    /**
     * The FCM token and the returned notify data are written only after registerNotify succeeds.
     * On failure, preferences keep their previous values.
     */
    private suspend fun registerBinding(){
        val fcm = getFirebaseFcmToken()
        val request = NotifyDto(fcm)
        when (val result = twilioRepository.registerNotify(request)) {
            is SUCCESS -> { preferences.NODIFYDM = result.DATA
                        preferences.FirebaseToken = fcm
                }
            is FAILED -> throw LoginAuthFailure.FailedToRegisterNotify
        }
    }


    /**
     * These are thrown by the register steps and caught by the Failure handlers in the public
     * methods.
     */
    sealed class LoginAuthFailure : Failure() {

        object FailedToGetTwilioAccessToken : LoginAuthFailure()

        object FailedToRegisterNotify : LoginAuthFailure()
    }
}
