// Stand-in for Firebase Auth phone sign-in (not served): no SMS is sent; the one-time code is always "123456".
package com.google.firebase.auth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.firebase.FirebaseException
import java.util.concurrent.TimeUnit

/**
 * verifyPhoneNumber answers on the main looper: onCodeSent for a number in the FirebaseAuth
 * account table, onVerificationFailed(ERROR_INVALID_PHONE_NUMBER) otherwise; onCodeAutoRetrievalTimeOut
 * follows after the timeout. Callbacks are dropped once the activity is finishing or destroyed.
 */
class PhoneAuthProvider private constructor() {

    fun verifyPhoneNumber(
        phoneNumber: String,
        timeout: Long,
        unit: TimeUnit,
        activity: Activity,
        callbacks: OnVerificationStateChangedCallbacks
    ) = verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null)

    /** The resend token only asks for a new code; each request gets a fresh verification id. */
    fun verifyPhoneNumber(
        phoneNumber: String,
        timeout: Long,
        unit: TimeUnit,
        activity: Activity,
        callbacks: OnVerificationStateChangedCallbacks,
        forceResendingToken: ForceResendingToken?
    ) {
        val main = Handler(Looper.getMainLooper())
        val verificationId = FirebaseAuth.getInstance().startPhoneVerification(phoneNumber)
        if (verificationId == null) {
            main.post {
                if (isAlive(activity)) {
                    callbacks.onVerificationFailed(
                        FirebaseAuthInvalidCredentialsException(
                            "ERROR_INVALID_PHONE_NUMBER",
                            "The format of the phone number provided is incorrect."
                        )
                    )
                }
            }
            return
        }
        main.post { if (isAlive(activity)) callbacks.onCodeSent(verificationId, ForceResendingToken()) }
        main.postDelayed(
            { if (isAlive(activity)) callbacks.onCodeAutoRetrievalTimeOut(verificationId) },
            unit.toMillis(timeout)
        )
    }

    private fun isAlive(activity: Activity) = !activity.isFinishing && !activity.isDestroyed

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)

        abstract fun onVerificationFailed(p0: FirebaseException)

        open fun onCodeSent(verificationId: String, forceResendingToken: ForceResendingToken) {}

        open fun onCodeAutoRetrievalTimeOut(p0: String) {}
    }

    class ForceResendingToken internal constructor()

    companion object {
        internal const val SMS_CODE = "123456"

        private val shared by lazy { PhoneAuthProvider() }

        @JvmStatic
        fun getInstance(): PhoneAuthProvider = shared

        @JvmStatic
        fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential =
            PhoneAuthCredential(verificationId, smsCode)
    }
}

class PhoneAuthCredential internal constructor(internal val verificationId: String, val smsCode: String?)
