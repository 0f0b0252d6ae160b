/*
 * Shows the login screen: a phone or email choice, a help text whose tail opens customer support,
 * and a Google Play services check on every resume. onCreate must inflate the binding before
 * setSpannableText, which writes into it. The two click handlers pass AuthActivity or
 * MailLoginActivity to makeIntent.
 */
package com.jalreren.doctor.ui.auth.login

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalreren.base.BaseActivity
import com.jalreren.dialog.CustomerSupportBottomSheetFragment
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.ActivityLoginBinding
import com.jalreren.doctor.ui.auth.firebase_auth.AuthActivity
import com.jalreren.doctor.ui.auth.firebase_email.MailLoginActivity
import com.jalreren.extensions.makeIntent

class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSpannableText()
    }

    //checking google play service
    override fun onResume() {
        super.onResume()
        // Running the check in onResume repeats it each time the user comes back, for example
        // after the Play services error dialog.
        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(this)
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                // A problem the user can resolve gets Google's own error dialog, with request code
                // 1.
                apiAvailability.getErrorDialog(this, resultCode, 1).show()
            } else {
                // Otherwise the app cannot work, so a dialog that cannot be dismissed is shown,
                // and its only button calls finishAffinity to close this activity and those below
                // it in the same affinity.
                val dialog = MaterialAlertDialogBuilder(this)
                    .setIcon(R.drawable.jalreren_logo)
                    .setMessage("JalreRen App won't run without Google Play service,\n which are not supported by your devices")
                    .setPositiveButton("Ok") { _, _ -> finishAffinity() }
                    .setCancelable(false)
                    .create()
                dialog.show()
            }
        }
    }

    private fun setSpannableText() {
        // login_info must be at least 15 characters long, or the span start is negative and
        // setSpan throws.
        val message = getString(R.string.login_info)
        val messageSpannable = SpannableString(message)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CustomerSupportBottomSheetFragment()
                    .show(supportFragmentManager, "customer-service-bst")
            }
        }
        // the last 15 characters of the text open customer support
        messageSpannable.setSpan(clickableSpan, message.length - 15, message.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.txtLoginInfo.text = messageSpannable
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        binding.txtLoginInfo.movementMethod = LinkMovementMethod.getInstance()
    }

    //event handling
    fun onClickPhone(v: View) {
        makeIntent(AuthActivity::class.java)
    }

    fun onClickEmail(v: View) {
        makeIntent(MailLoginActivity::class.java)
    }
}
