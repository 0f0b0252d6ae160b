/*
 * Shows a help screen whose cards each hand the user off to another app through an intent. The
 * call card opens the dialer with a prefilled number, the message card opens a web page, and the
 * third card starts a call in an external calling app. The toolbar's up action just closes the
 * screen.
 */
package com.jalreren.doctor.ui.help

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.jalreren.base.viewbinding.ViewBindingActivity
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.ActivityHelpBinding
import com.jalreren.extensions.msg

class HelpActivity(
    override val layoutRes: Int = R.layout.activity_help
) : ViewBindingActivity<ActivityHelpBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.callCardView.setOnClickListener {
            // ACTION_DIAL only fills the number into the dialer and the user must still press
            // call, so no call permission is needed here.
            startActivity(
                Intent(
                    Intent.ACTION_DIAL, Uri.parse("tel:09000000000")
                )
            )
        }

        viewBinding.facebookCardView.setOnClickListener{
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/exampleapp"))
            )
        }

        // Starts a Viber call; shows the error message if Viber can't handle it
        viewBinding.viberCardView.setOnClickListener {
            val sendIntent = Intent("com.viber.voip.action.CALL")
            sendIntent.setType("vnd.android.cursor.item/vnd.com.viber.voip.call")
            sendIntent.setData(Uri.parse("tel: +959000000000"))
            try {
                startActivity(sendIntent)
            } catch (e: Exception) {
                msg(e.message.toString())
            }
        }

        viewBinding.elevatedToolbar.setOnNavigationUpListener {
            finish()
        }
    }
}
