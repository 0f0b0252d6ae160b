/*
 * Turns the results of the login, profile and logout use cases into one-shot events for the UI,
 * and decides at startup whether a stored session is still valid. Each public action runs a use
 * case, checks whether the result is SUCCESS or FAILED, and posts the matching enum value on
 * loginEvent, logoutEvent or userAuthEvent. A successful login also registers the FCM token and
 * subscribes to conversation events on the Twilio repository, and a successful logout clears the
 * conversation cache. checkUser combines the Firebase sign-in state, the cached USERDM preference
 * and a fresh login call.
 */
package com.jalreren.features.auth_login.presentation

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.auth.FirebaseAuth
import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.clean.USERDM
import com.jalreren.clean.core.CleanViewModel
import com.jalreren.common.AppSharedPreferenceHelper
import com.jalreren.features.auth_login.data.AuthRepositoryImpl
import com.jalreren.features.auth_login.domain.UserLoginUseCase
import com.jalreren.features.auth_login.domain.UserLogoutUseCase
import com.jalreren.features.auth_login.domain.UserType
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.module_google_firebase.isUserAlreadyLogin
import com.jalreren.twilio.ConversationClientWrapper
import com.jalreren.utils.SingleLiveEvent
import io.sentry.Sentry
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class AuthViewModel : CleanViewModel<Unit>(), KoinComponent {

    val loginEvent = SingleLiveEvent<LoginEvent>()
    val logoutEvent = SingleLiveEvent<LogoutEvent>()

    private val userLoginUseCase: UserLoginUseCase by inject()
    private val userLogoutUseCase: UserLogoutUseCase by inject()
    private val clientWrapper: ConversationClientWrapper by inject()

    private val appSharedPreferenceHelper: AppSharedPreferenceHelper by inject()
    private val preferences: SharedPreferences by inject()
    private val twilioRepository: TwilioRepository by inject()

    /**
     * The conversation client is created first, and then the FCM token is registered.
     */
    fun createConversationClient(context: Context) = io {
        clientWrapper.create(context)
        twilioRepository.registerFCMToken()
    }

    /**
     * LOGIN_SUCCESS is posted before the FCM and subscription calls, so observers may react before
     * those calls finish. Any result that is not SUCCESS is handled as FAILED with a Failure
     * error.
     */
    fun loginUser(user: UserType) = io {
        load {
            when (val result = userLoginUseCase.execute(user)) {
                is Either.SUCCESS -> {
                    loginEvent.postValue(LoginEvent.LOGIN_SUCCESS)
                    twilioRepository.registerFCMToken()
                    twilioRepository.subscribeToConversationEvents()
                }
                else -> extractLoginError((result as Either.FAILED).ERROR as Failure)
            }
        }
    }

    /**
     * Posts the same events as loginUser but makes no Twilio registration or subscription calls.
     */
    fun getUser(user: UserType)= io{
        load {
            when (val result = userLoginUseCase.getUserProfile(user)) {
                is Either.SUCCESS -> {
                    loginEvent.postValue(LoginEvent.LOGIN_SUCCESS)
                }
                else -> extractLoginError((result as Either.FAILED).ERROR as Failure)
            }
        }
    }

    /**
     * The success event is posted before the conversation cache is cleared.
     */
    fun userLogout() = io {
        load {
            when (val result = userLogoutUseCase.execute()) {
                is Either.SUCCESS -> {
                    logoutEvent.postValue(LogoutEvent.LOGOUT_SUCCESS)

                    twilioRepository.clearAllConversationCache()
                }
                else -> extractLogoutError((result as Either.FAILED).ERROR as Failure)
            }
        }
    }

    private fun extractLogoutError(e: Failure) {
        Timber.e(e)
        logoutEvent.postValue(LogoutEvent.LOGOUT_FAILED)
    }


    /**
     * Only UserNotFound gets its own event, and every other Failure becomes LOGIN_FAILED.
     */
    private fun extractLoginError(e: Failure) {
        when (e) {
            is AuthRepositoryImpl.UserLoginFailure.UserNotFound -> {
                loginEvent.postValue(LoginEvent.LOGIN_USER_NOT_FOUND)
            }
            else -> loginEvent.postValue(LoginEvent.LOGIN_FAILED)
        }
    }


    /**
     * Example: Firebase reports a user, USERDM is null, and execute fails. firstCheck becomes
     * false, the second isUserAlreadyLogin check passes, success is false, Firebase signs out, and
     * USER_NOT_LOGIN is posted. With USERDM cached, no login call is made at all.
     */
    fun checkUser(type: UserType) = scope {
        var firstCheck: Boolean? = null
        if (isUserAlreadyLogin()) {
            if (preferences.USERDM != null) {
                userAuthEvent.postValue(UserAuthEvent.USER_ALREADY_LOGIN)
                return@scope
            }
            val success = checkLoginStatus(type)
            firstCheck = success
            if (success) {
                userAuthEvent.postValue(UserAuthEvent.USER_ALREADY_LOGIN)
                return@scope
            }
        }
        if (!isUserAlreadyLogin()) {
            userAuthEvent.postValue(UserAuthEvent.USER_NOT_LOGIN)
            return@scope
        }
        // firstCheck holds the first result, so the login call is not repeated. It is null only if
        // Firebase had no user at the first check but has one at the second.
        val success = firstCheck ?: checkLoginStatus(type)
        if (success) {
            userAuthEvent.postValue(UserAuthEvent.USER_ALREADY_LOGIN)
            return@scope
        }
        if (!success) {
            // A failure to sign out is reported and logged, and USER_NOT_LOGIN is still posted.
            try {
                FirebaseAuth.getInstance().signOut()
            } catch (e: Exception) {
                Sentry.captureException(e)
                Timber.e(e)
            }
        }
        userAuthEvent.postValue(UserAuthEvent.USER_NOT_LOGIN)
    }

    /**
     * Converts the login use case result to a Boolean, and logs failures at debug level.
     */
    private suspend fun checkLoginStatus(user: UserType): Boolean {
        when (val result = userLoginUseCase.execute(user)) {
            is Either.SUCCESS -> return true
            is Either.FAILED -> Timber.d(result.ERROR.toString())
            else -> {
            }
        }
        return false
    }

    /**
     * Re-runs the login use case only when a Firebase user exists. The result is discarded and no
     * event is posted, and exceptions are only logged.
     */
    fun updateMe(user: UserType) = scope {
        if (!isUserAlreadyLogin()) return@scope
        try {
            userLoginUseCase.execute(user)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    val userAuthEvent = SingleLiveEvent<UserAuthEvent>()

    enum class LoginEvent {
        LOGIN_SUCCESS,
        LOGIN_USER_NOT_FOUND,
        LOGIN_FAILED, LOGIN_FAILED_AT_BINDING, LOGIN_FAILED_AT_VOICE_REGISTER, CONNECTION_FAILED
    }

    enum class LogoutEvent {
        LOGOUT_SUCCESS,
        LOGOUT_FAILED
    }

    enum class UserAuthEvent {
        USER_ALREADY_LOGIN, USER_NOT_LOGIN, USER_ALREADY_LOGIN_BUT_NOT_REGISTER
    }
}
