/*
 * Drives doctor login after verification finishes. The firebaseVerificationCompleted override asks
 * AuthViewModel to log in as a DOCTOR. The activity observes loginEvent and routes each result.
 * Success opens LandingActivity and records an analytics event, an unknown user gets an
 * explanatory dialog, and login or connection failures show an error message. Any other event is
 * ignored.
 */
package com.jalreren.doctor.ui.auth.firebase_auth

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalreren.base.BaseAuthActivity
import com.jalreren.doctor.ui.splash.LandingActivity
import com.jalreren.extensions.errorMsg
import com.jalreren.extensions.makeIntent
import com.jalreren.features.auth_login.domain.UserType
import com.jalreren.features.auth_login.presentation.AuthViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthActivity : BaseAuthActivity() {
    /**
     * The Koin viewModel delegate resolves the instance lazily and keeps it across configuration
     * changes for this activity.
     */
    private val authViewModel by viewModel<AuthViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleCleanCommonEvent(authViewModel.cleanCommonEvent)
        // observe(this) binds to the activity lifecycle, so results arrive only while the activity
        // is active and stop when it is destroyed.
        authViewModel.loginEvent.observe(this) {
            when (it) {
                AuthViewModel.LoginEvent.LOGIN_SUCCESS -> {
                    makeIntent(LandingActivity::class.java)
                    val mFBA = FirebaseAnalytics.getInstance(this)
                    // Logs an analytics event named "login" with the parameter login set to
                    // "search".
                    mFBA.logEvent("login", bundleOf("login" to "search"))
                }
                AuthViewModel.LoginEvent.LOGIN_USER_NOT_FOUND -> {
                    showNotRegisterDialog()
                }
                AuthViewModel.LoginEvent.LOGIN_FAILED -> {
                    errorMsg("login failed")
                }
                AuthViewModel.LoginEvent.CONNECTION_FAILED -> {
                    errorMsg("connection failed !")
                }
                else -> {}
            }
        }
    }
    override fun firebaseVerificationCompleted() {
        authViewModel.loginUser(UserType.DOCTOR)
    }

    /**
     * The dialog's only button dismisses it. The user stays on this screen with no retry or
     * navigation.
     */
    private fun showNotRegisterDialog() {
        AlertDialog.Builder(this)
            .setTitle("Notice !")
            .setMessage("You need to register at ExampleHealth as A Doctor.\n Contact +15555550100")
            .setNeutralButton("Okay") { dialogInterface, i ->
                dialogInterface.dismiss()
            }
            .show()
    }
}
