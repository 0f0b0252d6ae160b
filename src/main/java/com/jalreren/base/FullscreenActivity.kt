/*
 * Keeps an activity in immersive full screen. The bars are hidden on each resume, and a tap on the
 * content view brings them back for one second. Subclasses can call handleScreenOverLockScreen to
 * show above the lock screen.
 */
package com.jalreren.base

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager

abstract class FullscreenActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(android.R.id.content).run {
            setOnClickListener {
                handleShowHide()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUI()
    }

    @Suppress("DEPRECATION")
    private fun handleShowHide() {
        showSystemUI()
        // Handler() binds to the calling thread's looper; the click listener runs on the main
        // thread, so the hide runs there 1000 ms later.
        Handler().postDelayed({ hideSystemUI() }, 1000)
    }

    @Suppress("DEPRECATION")
    private fun hideSystemUI() {
        // IMMERSIVE keeps the bars hidden until the user swipes in from an edge or the tap handler
        // restores them.
        window.decorView.systemUiVisibility = ( View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    @Suppress("DEPRECATION")
    private fun showSystemUI() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    @Suppress("DEPRECATION")
    protected fun handleScreenOverLockScreen(){
        // From API 27 the activity methods replace the window flags, and dismissing the keyguard
        // has to be requested explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this,null)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }
    }
}
