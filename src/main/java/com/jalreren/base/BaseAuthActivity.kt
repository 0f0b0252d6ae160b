/*
 * Drives phone-number sign-in with Firebase across three fragments that share one container and
 * are switched by hiding and showing them under the tags "1", "2" and "3". A number from
 * onClickNext passes a Play services check and goes to requestFirebaseAuth, whose results arrive
 * in FirebaseAuthCallback. A sent code shows the verification fragment, and either auto-retrieval
 * or onClickCodeConfirm ends in firebaseSignInWithCredential. Success is handed to the subclass
 * through firebaseVerificationCompleted, which may then call showRegisterFragment. The fragments
 * read shared state through the LiveData fields, and the stored resend token carries over between
 * requests.
 */
package com.jalreren.base

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.jalreren.R
import com.jalreren.extensions.errorMsg
import com.jalreren.extensions.msg
import com.jalreren.extensions.warnMsg
import com.jalreren.fragments.PhoneFragment
import com.jalreren.fragments.RegisterFragment
import com.jalreren.fragments.VerificationFragment
import java.util.concurrent.TimeUnit

abstract class BaseAuthActivity : ToolbarActivity() {
    private val fragmentManager: FragmentManager = supportFragmentManager
    private val phoneAuthProvider by lazy { PhoneAuthProvider.getInstance() }
    /**
     * Each fragment is created once, on first use, and that same instance is reused, so calls such
     * as updatePhotoUri reach the instance already in the container.
     */
    private val phoneFragment by lazy { PhoneFragment() }
    private val verificationFragment by lazy { VerificationFragment() }
    private val registerFragment by lazy { RegisterFragment() }
    private val callback by lazy { FirebaseAuthCallback() }

    /**
     * Set by onCodeSent and cleared after automatic verification; while it is non-null, the next
     * requestFirebaseAuth passes it so the request counts as a resend.
     */
    var refreshToken: ForceResendingToken? = null

    /**
     * Observed by the fragments: the number last submitted, whether the 120-second auto-retrieval
     * window has ended (false on code sent, true on timeout), and the code read automatically from
     * the SMS.
     */
    val phoneNoLiveData = MutableLiveData<String>()
    val codeSentTimeOutLiveData = MutableLiveData<Boolean>()
    val smsCodeLiveData = MutableLiveData<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the phone fragment is added here; handleFragmentAdd reuses an existing fragment
        // with tag "1" instead of adding a second one.
        handleFragmentAdd(phoneFragment, "1")
    }

    /**
     * Back from the phone screen closes the activity and back from verification returns to the
     * phone screen; while the register fragment is visible, back does nothing.
     */
    override fun onBackPressed() {
        handleBackStack()
    }

    /**
     * Called only after a successful sign-in, with the progress dialog still showing; the subclass
     * decides what follows, e.g. showRegisterFragment.
     */
    abstract fun firebaseVerificationCompleted()

    open fun onProfileImageSelect() {

    }

    open fun onRegisterClick(name: String?, gender: String?, imageUri: Uri?) {

    }

    private fun showVerificationFragment() {
        dismissProgressDialog()
        handleFragmentAdd(verificationFragment, "2")
    }

    protected fun showRegisterFragment() {
        dismissProgressDialog()
        handleFragmentAdd(registerFragment, "3")
    }

    /**
     * Reading registerFragment creates it if needed, so the URI is stored even before the register
     * screen is shown.
     */
    fun updatePhotoUri(uri: Uri?) {
        registerFragment.imageUriLiveData.value = uri
    }

    fun onClickNext(phoneNo: String?) {
        GoogleApiAvailability.getInstance().let {
            // When Play services are missing, sign-in is never requested: a resolvable status
            // shows the system error dialog with request code 1, and any other status shows a
            // dialog that can't be cancelled and whose OK closes the whole task via
            // finishAffinity.
            val status = it.isGooglePlayServicesAvailable(this)
            if (status == ConnectionResult.SUCCESS) {
                requestFirebaseAuth(phoneNo)
            } else {
                if (it.isUserResolvableError(status)) {
                    it.getErrorDialog(this, status, 1).show()
                } else {
                    MaterialAlertDialogBuilder(this).setIcon(R.drawable.jalreren_logo)
                        .setMessage("JalreRen App won't run without Google Play service, which are not supported by your devices")
                        .setPositiveButton(
                            "Ok"
                        ) { _, _ ->
                            finishAffinity()
                        }.setCancelable(false)
                        .create()
                        .show()
                }
            }
        }

    }

    fun onClickCodeConfirm(codeNo: String?, verificationId: String?) {
        // An empty code or id returns silently, with no message and no progress dialog.
        if (codeNo.isNullOrEmpty()) return
        if (verificationId.isNullOrEmpty()) return
        val credential = PhoneAuthProvider.getCredential(verificationId, codeNo)
        firebaseSignInWithCredential(credential)
    }

    private fun firebaseSignInWithCredential(credential: PhoneAuthCredential) {
        try {
            showProgressDialog()
            val auth = FirebaseAuth.getInstance()
            // The complete listener handles FirebaseAuthException results by mapping the error
            // code to text, e.g. ERROR_INVALID_AUTHENTICATION_CODE shows "Invalid Code" and any
            // other code is shown as it is; other failures reach the failure listener, which
            // returns early for FirebaseAuthException so each error is reported once.
            auth.signInWithCredential(credential).addOnCompleteListener { signInTask ->
                if (signInTask.isSuccessful) {
                    firebaseVerificationCompleted()
                } else if (signInTask.exception is FirebaseAuthException) {
                    dismissProgressDialog()
                    signInTask.exception?.let {
                        if (it is FirebaseAuthException) {
                            val errorMessage = when (it.errorCode) {
                                "ERROR_INVALID_AUTHENTICATION_CODE" -> "Invalid Code"
                                else -> it.errorCode
                            }

                            msg(errorMessage)
                        }
                    }
                }
            }.addOnFailureListener {
                if (it is FirebaseAuthException) return@addOnFailureListener
                dismissProgressDialog()
                errorMsg(it.message)
            }
        } catch (e: Throwable) {
            dismissProgressDialog()
            errorMsg(e.message)
        }
    }

    /**
     * Inner so the callbacks can update this activity's LiveData, token and fragments; one lazy
     * instance is passed to every verifyPhoneNumber call.
     */
    inner class FirebaseAuthCallback : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            // Verification finished without the user typing a code, so the credential is signed in
            // directly and its code is published for display; the token is dropped so the next
            // request starts fresh.
            firebaseSignInWithCredential(credential)
            smsCodeLiveData.value = credential.smsCode
            refreshToken = null
        }

        override fun onCodeSent(
            verificationId: String,
            forceResendingToken: ForceResendingToken
        ) {
            codeSentTimeOutLiveData.value = false
            refreshToken = forceResendingToken
            // The id must be set before the fragment shows, because onClickCodeConfirm needs it to
            // build the credential.
            verificationFragment.verificationId = verificationId
            showVerificationFragment()
            dismissProgressDialog()
        }

        override fun onCodeAutoRetrievalTimeOut(p0: String) {
            codeSentTimeOutLiveData.value = true
        }

        override fun onVerificationFailed(p0: FirebaseException) {
            dismissProgressDialog()
            // Only these two failure types show a message; any other failure just dismisses the
            // progress dialog.
            when (p0) {
                is FirebaseAuthInvalidCredentialsException -> {
                    this@BaseAuthActivity.errorMsg(
                        "Please check you phone number. \ncurrent number is not supported to get sms code !"
                    )
                }
                is FirebaseTooManyRequestsException -> {
                    this@BaseAuthActivity.warnMsg("Today, you have been requested a lot of time ! ")
                }
            }
        }
    }

    fun requestFirebaseAuth(phoneNo: String?) {
        try {
            // A null or blank number is turned into an exception so that the catch shows the
            // message and dismisses the dialog through one path.
            if (phoneNo.isNullOrBlank()) throw Exception("empty phone no")
            showProgressDialog()
            phoneNoLiveData.value = phoneNo
            // E.g. once onCodeSent has stored a token, pressing next again sends the number with
            // that token; on the first request, or after auto-verification cleared it, the plain
            // overload is used. Both wait up to 120 seconds for automatic SMS retrieval.
            refreshToken.let {
                if (it != null) {
                    phoneAuthProvider.verifyPhoneNumber(
                        phoneNo,
                        120,
                        TimeUnit.SECONDS,
                        this,
                        callback,
                        it
                    )
                } else {
                    phoneAuthProvider.verifyPhoneNumber(phoneNo, 120, TimeUnit.SECONDS, this, callback)
                }
            }


        } catch (e: Exception) {
            errorMsg(e.message)
            dismissProgressDialog()
        }
    }

    private fun handleBackStack() {
        val fragments = fragmentManager.fragments

        // Only visible fragments are checked, and they are matched by tag, ignoring case.
        fragments.forEach { fragment ->
            if (fragment.isVisible) {

                when {
                    fragment.tag.equals("1", true) -> {
                        finish()
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                    }
                    fragment.tag.equals("2", true) -> {
                        // The verification fragment stays in the manager, only hidden, so its
                        // state is kept if it is shown again.
                        fragmentManager.beginTransaction().hide(fragment).show(phoneFragment)
                            .commit()
                    }
                }
            }
        }
    }

    private fun handleFragmentAdd(fragment: Fragment, tag: String) {
        // If a fragment with this tag is already in the manager, that existing instance is reused
        // and not added again.
        val fragmentFromStack = fragmentManager.findFragmentByTag(tag)
        val transaction = fragmentManager.beginTransaction()

        if (fragmentFromStack == null) {
            transaction.add(toolbarBinding.contentView.id, fragment, tag)
        }

        hideOtherFragment(fragmentFromStack ?: fragment, transaction)
        transaction.commit()
    }

    private fun hideOtherFragment(fragment: Fragment, transaction: FragmentTransaction) {
        // fragmentManager.fragments lists only committed fragments, so a fragment added in this
        // same transaction is not in it; every listed fragment other than the target is hidden,
        // and the target is then shown.
        fragmentManager.fragments.forEach {
            if (it != fragment) {
                transaction.hide(it)
            }
        }
        transaction.show(fragment)
    }
}
