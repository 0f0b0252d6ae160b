/*
 * Shows an error page whose okay button restarts the app from its launcher activity; back
 * navigation is disabled.
 */
package com.jalreren.exception

import android.os.Bundle
import android.widget.Button
import com.jalreren.R
import com.jalreren.base.ToolbarHomeActivity

class ErrorActivity : ToolbarHomeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removing the navigation icon leaves no toolbar way out of this screen.
        toolbar.navigationIcon = null
        layoutInflater.inflate(R.layout.activity_exception, toolbarBinding.contentView)
            .findViewById<Button>(R.id.btn_okay).setOnClickListener {
                // Restart the app from its launcher activity
                val mStartActivity = packageManager.getLaunchIntentForPackage(packageName)
                // finishAffinity clears this task's activities first, so the relaunched app starts
                // fresh.
                finishAffinity()
                startActivity(mStartActivity)
            }
        toolbarWithTitle("Oops!")
    }

    // Back navigation is disabled on the error screen
    override fun onBackPressed() {
    }
}
