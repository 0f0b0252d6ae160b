/*
 * Splash screen that, on each resume, asks the auth view model whether a doctor is already signed
 * in and then opens the home or login screen. Navigation happens only when neither the update
 * dialog nor the server maintenance flag is set.
 */
package com.jalreren.doctor.ui.splash

import android.os.Bundle
import com.jalreren.base.BaseActivity
import com.jalreren.doctor.R
import com.jalreren.doctor.ui.auth.login.LoginActivity
import com.jalreren.doctor.ui.home.HomeActivity
import com.jalreren.extensions.makeIntent
import com.jalreren.features.auth_login.domain.UserType
import com.jalreren.features.auth_login.presentation.AuthViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LandingActivity : BaseActivity() {

    private val authViewModel: AuthViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)
    }

    override fun onResume() {
        super.onResume()
        // The check is requested before the observer is attached, and the answer comes back
        // through userAuthEvent.
        authViewModel.checkUser(UserType.DOCTOR)
        authViewModel.userAuthEvent.observe(this) { event ->
            if (!isUpdateDialogShown && !isServerMaintenance) {
                // Every other event leads to the login screen.
                if (event == AuthViewModel.UserAuthEvent.USER_ALREADY_LOGIN) {
                    makeIntent(HomeActivity::class.java)
                    authViewModel.createConversationClient(applicationContext)
                } else {
                    makeIntent(LoginActivity::class.java)
                }
            }
        }
    }

    /**
     * The empty override stops Back from leaving the splash screen.
     */
    override fun onBackPressed() { }
}
