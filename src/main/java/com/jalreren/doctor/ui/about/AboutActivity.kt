/*
 * Shows an about screen with a back button that closes the activity and three links that each open
 * a fixed web page through the system's view intent.
 */
package com.jalreren.doctor.ui.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.LayoutRes
import com.jalreren.base.viewbinding.ViewBindingActivity
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.ActivityAboutBinding

/**
 * The layout resource is an overridden constructor property with a default, so Kotlin also
 * generates the no-argument constructor Android needs to create the activity.
 */
class AboutActivity(
    @LayoutRes override val layoutRes: Int = R.layout.activity_about
) : ViewBindingActivity<ActivityAboutBinding>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.apply {
            btnBack.setOnClickListener {
                finish()
            }
            websiteJalreRen.setOnClickListener {
                goWebsite("https://clinic-portal.example")
            }
            termOfUse.setOnClickListener {
                goWebsite("https://clinic-portal.example/terms-conditions")
            }
            privacyPolicy.setOnClickListener {
                goWebsite("https://clinic-portal.example/privacy-policy")
            }
        }
    }
    /**
     * Parses the URL into a Uri and asks the platform to open it with ACTION_VIEW, leaving the
     * choice of app to the system.
     */
    private fun goWebsite(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
