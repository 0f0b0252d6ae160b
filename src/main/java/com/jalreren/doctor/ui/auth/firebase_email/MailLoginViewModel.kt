/*
 * Handles a doctor's email login. The login intent first signs in through Firebase, then runs the
 * login use case with UserType.DOCTOR, and reports each outcome to the UI as a side effect on the
 * Orbit container. The suspending Firebase wrapper turns a failed task into a thrown exception, so
 * Firebase failures land in the catch block, while use case failures are mapped by
 * extractLoginError.
 */
package com.jalreren.doctor.ui.auth.firebase_email

import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.FirebaseAuth
import com.jalreren.base.mvi.MVIViewModel
import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.extensions.extractException
import com.jalreren.features.auth_login.data.AuthRepositoryImpl
import com.jalreren.features.auth_login.domain.UserLoginUseCase
import com.jalreren.features.auth_login.domain.UserType
import kotlinx.coroutines.suspendCancellableCoroutine
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MailLoginViewModel(
    private val userLoginUseCase: UserLoginUseCase
) : MVIViewModel<MailLoginState, MailLoginSideEffect>() {

    override val container: Container<MailLoginState, MailLoginSideEffect> = container(MailLoginState())


    fun login(email: String, password: String) = intent {
        try {
            // Loading is posted before any network work, so every path below ends by posting
            // exactly one result effect, unless registerConversation throws after LoginSuccess.
            postSideEffect(MailLoginSideEffect.ShowLoading)
            // Throws when the Firebase sign-in fails
            signInWithEmailAndPasswordAsync(email, password)
            Timber.d("Success Firebase")
            val result = userLoginUseCase.execute(UserType.DOCTOR)
            if (result is Either.SUCCESS) {
                Timber.d("Success Login")
                postSideEffect(MailLoginSideEffect.LoginSuccess)
                // This runs after LoginSuccess is posted; an exception here reaches the catch
                // block, which then also posts ShowCommonError.
                userLoginUseCase.registerConversation()
            } else {
                Timber.d("Failed Login")
                // The cast assumes any non-SUCCESS Either is FAILED. extractLoginError starts its
                // own intent, so its effect is posted from a separate intent rather than this one.
                extractLoginError((result as Either.FAILED).ERROR)
            }
        } catch (e: Throwable) {
            Timber.d("$e")
            // Only FirebaseNetworkException gets the no-internet effect; any other throwable,
            // including one from the use case, becomes ShowCommonError built from
            // extractException.
            when (e) {
                is FirebaseNetworkException -> {
                    postSideEffect(MailLoginSideEffect.ShowNoInternetConnection)
                }

                else -> {
                    postSideEffect(MailLoginSideEffect.ShowCommonError(extractException(e)))
                }
            }
        }
    }

    private fun extractLoginError(e: Failure) = intent {
        when (e) {
            is AuthRepositoryImpl.UserLoginFailure.UserNotFound -> {
                postSideEffect(MailLoginSideEffect.ShowUserNotFound)
            }
            else -> {
                postSideEffect(MailLoginSideEffect.LoginFailed)
            }
        }
    }


    /**
     * Suspends until the Firebase task completes. The Boolean is always true, because a failed
     * task resumes with its exception instead of returning.
     */
    private suspend fun signInWithEmailAndPasswordAsync(
        email: String,
        password: String
    ): Boolean = suspendCancellableCoroutine { continuation ->
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    continuation.resume(true)
                } else {
                    // Resume with exception if sign-in failed
                    continuation.resumeWithException(task.exception!!)
                }
            }
    }
}
