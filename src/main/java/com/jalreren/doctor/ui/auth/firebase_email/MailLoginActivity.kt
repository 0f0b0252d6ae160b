/*
 * Email login screen: it checks the typed email and password, passes them to the injected
 * MailLoginViewModel, and turns the side effects that come back into UI. ShowLoading opens the
 * progress dialog. Every other event dismisses that dialog, then shows a snackbar or the
 * not-registered dialog, or goes on to LandingActivity and logs an analytics event.
 */
package com.jalreren.doctor.ui.auth.firebase_email

import android.os.Bundle
import android.util.Patterns
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalreren.base.mvi.ViewBindingMVIActivity
import com.jalreren.clean.setSafeClickListener
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.ActivityEmailauthBinding
import com.jalreren.doctor.ui.splash.LandingActivity
import com.jalreren.extensions.makeIntent
import org.koin.android.ext.android.inject
import timber.log.Timber

class MailLoginActivity(
    @LayoutRes
    override val layoutRes: Int = R.layout.activity_emailauth
):ViewBindingMVIActivity<ActivityEmailauthBinding,MailLoginViewModel,MailLoginState,MailLoginSideEffect>(){

    /**
     * Koin resolves this lazily on first access, so a missing definition fails at that moment
     * rather than when the activity is constructed.
     */
    override val viewModel: MailLoginViewModel by inject()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.descriptiveElevatedToolbar.setOnNavigationUpListener {
           finish()
        }

        //Email auth
        viewBinding.emailLoginBtn.setSafeClickListener {
            login()
        }

    }

    /**
     * Used only for ShowUserNotFound; the single button just dismisses, leaving the user on the
     * login form.
     */
    private fun showNotRegisterDialog() {
        AlertDialog.Builder(this)
            .setTitle("Notice !")
            .setMessage("You need to register at Medora as A Doctor.\n Contact +959000000000")
            .setNeutralButton("Okay") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
    private fun login() {
        val email = viewBinding.emailEdt.text.toString()
        val password = viewBinding.passwordEdt.text.toString()
        // Email is checked before password, so when both are wrong only the email error appears.
        if (email.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            viewBinding.emailEdt.error = "invalid email"
            return
        }
        if (password.isBlank()) {
            viewBinding.passwordEdt.error = "require password"
            return
        }
        // Nothing comes back from this call; the outcome reaches the screen only through
        // handleSideEffect.
        viewModel.login(email, password)
    }

    override fun render(state: MailLoginState) {
    }

    override fun handleSideEffect(sideEffect: MailLoginSideEffect) {
        Timber.d(sideEffect.toString())
        when(sideEffect){
            // Every branch except ShowLoading dismisses the progress dialog first, so the loading
            // indicator is closed whatever the outcome.
            MailLoginSideEffect.LoginFailed -> {
                dismissProgressDialog()
                Snackbar.make(viewBinding.root,"Login failed", Snackbar.LENGTH_LONG).show()
            }
            MailLoginSideEffect.LoginSuccess -> {
                dismissProgressDialog()
                makeIntent(LandingActivity::class.java)
                val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
                analytics.logEvent("login", bundleOf("login" to "search"))
            }
            is MailLoginSideEffect.ShowCommonError -> {
                dismissProgressDialog()
                Snackbar.make(viewBinding.root,"Login failed", Snackbar.LENGTH_LONG).show()
            }
            MailLoginSideEffect.ShowLoading -> {
                showProgressDialog()
            }
            MailLoginSideEffect.ShowUserNotFound -> {
                dismissProgressDialog()
                showNotRegisterDialog()
            }
            MailLoginSideEffect.ShowNoInternetConnection -> {
                dismissProgressDialog()
                Snackbar.make(viewBinding.root, "No internet connection", Snackbar.LENGTH_LONG).show()
            }
        }
    }

}
