/*
 * Base activity for call screens. On create it lets the window show over the lock screen and keep
 * the screen on, turns on full Twilio Video and WebRTC logging, and briefly shows the system bars
 * before hiding them again. Any tap on the root content repeats that show-then-hide cycle. It also
 * listens on the app-local broadcast bus for accept, reject and cancel-call actions and passes
 * each received intent to the subclass's onBroadcastReceive. The receiver is registered in
 * onCreate and in onResume, guarded by a flag, and unregistered in onDestroy.
 */
package com.jalreren.twilio_voip.presentation

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jalreren.twilio_voip.utils.ACTION_ACCEPT
import com.jalreren.twilio_voip.utils.ACTION_CANCEL_CALL
import com.jalreren.twilio_voip.utils.ACTION_REJECT
import com.twilio.video.LogLevel
import com.twilio.video.LogModule
import com.twilio.video.Video

abstract class BaseCallActivity : AppCompatActivity() {

    /**
     * Looked up lazily, so findViewById first runs when onCreate attaches the click listener.
     */
    private val content: View by lazy { findViewById(android.R.id.content) }

    private fun getLocalBroadcastManager(): LocalBroadcastManager =
        LocalBroadcastManager.getInstance(applicationContext)

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any UI work, so the lock-screen and screen-on settings apply from the first
        // frame.
        normalByPassGuard()

        handleShowHide()
        Video.setLogLevel(LogLevel.ALL)
        Video.setModuleLogLevel(LogModule.WEBRTC, LogLevel.ALL)
        // Every tap on the root view shows the bars again and schedules a new hide one second
        // later.
        content.setOnClickListener { handleShowHide() }

        registerReceiver()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        handleShowHide()
        // Nothing unregisters in onPause, so the flag makes this call a no-op after onCreate; it
        // only registers again if registration had not happened.
        registerReceiver()
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // The flag lets this run safely when registration never happened, with no double
        // unregister.
        unregisterReceiver()
    }

    /**
     * Receives only intents whose action is ACTION_ACCEPT, ACTION_REJECT or ACTION_CANCEL_CALL,
     * delivered through the local broadcast manager on the main thread.
     */
    abstract fun onBroadcastReceive(intent: Intent)

    /**
     * Overrides must call super (enforced by CallSuper), or the bars will not actually be shown.
     */
    @CallSuper
    protected open fun onShowSystemUi() {
        showSysUi()
    }

    @CallSuper
    protected open fun onHideSystemUi() {
        hideSysUi()
    }

    /**
     * Tracks whether voipReceiver is registered, so registerReceiver and unregisterReceiver stay
     * idempotent.
     */
    private var isReceiverRegistered = false
    private val voipReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onBroadcastReceive(intent)
        }
    }

    // Shows the system bars, then hides them again after a second
    private fun handleShowHide() {
        onShowSystemUi()
        // Each call posts its own delayed hide. Taps at 0 ms and 500 ms therefore hide the bars at
        // 1000 ms and again at 1500 ms.
        Handler(Looper.getMainLooper()).postDelayed({ onHideSystemUi() }, 1000L)
    }

    @Suppress("DEPRECATION")
    private fun showSysUi() {
        // Layout-only flags: content is drawn behind the bars, but the bars themselves stay
        // visible.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }


    @Suppress("DEPRECATION")
    private fun hideSysUi() {
        // Adds HIDE_NAVIGATION and FULLSCREEN to the layout flags to hide both bars; IMMERSIVE
        // keeps them hidden while the user interacts, until an edge swipe brings them back.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    private fun registerReceiver() {
        if (!isReceiverRegistered) {
            // Intents with any other action are not delivered to voipReceiver.
            val intentFilter = IntentFilter().apply {
                addAction(ACTION_ACCEPT)
                addAction(ACTION_REJECT)
                addAction(ACTION_CANCEL_CALL)
            }
            getLocalBroadcastManager().registerReceiver(voipReceiver, intentFilter)
            isReceiverRegistered = true
        }
    }

    private fun unregisterReceiver() {
        if (isReceiverRegistered) {
            getLocalBroadcastManager().unregisterReceiver(voipReceiver)
            isReceiverRegistered = false
        }
    }

    // Lets the call screen show over the lock screen and turn the screen on
    @Suppress("DEPRECATION")
    private fun normalByPassGuard() {
        // The version checks overlap. On API 29+ the first three blocks run, and on API 26 both
        // requestDismissKeyguard and the legacy window flags apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setInheritShowWhenLocked(true)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).requestDismissKeyguard(
                this,
                null
            )
        }

        // Uses <=, so API 26 gets these deprecated flags as well as the newer calls.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        // Applied on every API level, so the screen stays on while this activity is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
