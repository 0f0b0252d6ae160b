/*
 * Serves as the shared base for screens. On creation it sets dark status bar icons, installs a
 * process-wide crash handler, builds a spinner overlay, plays the forward slide animation and lets
 * subclasses register observers. It then checks remote maintenance state and, after that, the
 * forced-update state, and finally applies the manifest label as title. Events from a
 * SingleLiveEvent passed to commonEvent drive the spinner and the error or warning messages, and
 * that observer is re-attached in onStart and removed in onStop. The locale read in
 * attachBaseContext is compared again in onResume to decide on recreation.
 */
package com.jalreren.base

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.kaopiz.kprogresshud.KProgressHUD
import com.jalreren.BaseApp
import com.jalreren.R
import com.jalreren.enums.CommonEvent
import com.jalreren.exception.UncaughtExceptionHandler
import com.jalreren.extensions.errorMsg
import com.jalreren.extensions.warnMsg
import com.jalreren.module_google_firebase.MaintenanceDto
import com.jalreren.module_google_firebase.UpdateDto
import com.jalreren.module_google_firebase.checkForceUpdateAndGetData
import com.jalreren.module_google_firebase.checkServerIsInMaintenance
import com.jalreren.utils.LocaleUtil
import com.jalreren.utils.SingleLiveEvent
import com.jalreren.utils.Storage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Built in initProgressDialog during onCreate; showing or dismissing it before then throws,
     * since the lateinit is still unset.
     */
    private lateinit var dialog: KProgressHUD

    /**
     * Locale code applied when the base context was attached, kept so onResume can detect a
     * change.
     */
    private lateinit var oldPrefLocaleCode: String

    /**
     * Lazy, so the cast runs only on first use after attachment; it requires the Application to be
     * a BaseApp.
     */
    protected val storage: Storage by lazy { (application as BaseApp).storage }

    /**
     * Set from the remote maintenance result and left unchanged when that check fails or returns
     * null.
     */
    protected var isServerMaintenance = false
    protected var isUpdateDialogShown = false

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeStatusBarWhite()

        // Each created subclass replaces the handler for all threads, so the most recently created
        // activity holds it.
        Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionHandler(this))
        initProgressDialog()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // Runs after initProgressDialog, so subclass observers can already emit SHOW_LOADING.
        onObserve()

        // Runs the two checks in order in one coroutine tied to this activity, so the update check
        // starts only after the maintenance check returns.
        lifecycleScope.launch {
            checkServerMaintenance()
            checkForceUpdate()
        }

        resetTitle()
    }

    // Check update
    private suspend fun checkForceUpdate() {
        withContext(Dispatchers.IO) {
            try {
                // A null result means no update is required and ends the block without a dialog.
                val dto = checkForceUpdateAndGetData() ?: return@withContext

                withContext(Dispatchers.Main) {
                    showForceUpdateDialog(dto)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Has no dispatcher switch of its own, so the fetch runs in the caller's context and only the
     * dialog is forced onto Main.
     */
    private suspend fun checkServerMaintenance() {
        try {
            val dto = checkServerIsInMaintenance() ?: return
            isServerMaintenance = dto.isActive
            if (isServerMaintenance) {
                withContext(Dispatchers.Main) {
                    showServerMaintenance(dto)
                }
            }
        } catch (ignored: FirebaseRemoteConfigClientException) {
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    internal fun showServerMaintenance(dto: MaintenanceDto) {
        AlertDialog.Builder(this).apply {
            setTitle(dto.title)
            setMessage(dto.message)
            // The dialog cannot be cancelled, so this button is the only way out, and it closes
            // every activity in the task via finishAffinity.
            setPositiveButton("exit") { di, _ ->
                di.dismiss()
                finishAffinity()
            }
            setCancelable(false)
        }.show()
    }

    internal fun showForceUpdateDialog(update: UpdateDto) {
        isUpdateDialogShown = true
        AlertDialog.Builder(this).apply {
            setTitle(update.title)
            setMessage(update.message)
            setPositiveButton("update") { di, _ ->
                try {
                    // If no app handles the URI, a warning is shown and the dialog still closes,
                    // leaving the screen usable.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(update.uri)))
                    finishAffinity()
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                    this@BaseActivity.warnMsg("unable to open related app!")
                }
                di.dismiss()
            }
            setCancelable(false)
        }.show()
    }

    open protected fun onObserve() {}

    private fun initProgressDialog() {
        dialog = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
            .setCancellable(false)
            .setAnimationSpeed(1)
            .setDimAmount(0.3f)
    }

    fun showProgressDialog() {
        synchronized(this) {
            // The isShowing check makes repeated calls no-ops.
            if (!dialog.isShowing) {
                dialog.show()
            }
        }
    }

    fun dismissProgressDialog() {
        synchronized(this) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Removing observers first keeps a return from the background from stacking a second
        // observer on the same event.
        cmEvent?.let { ev ->
            ev.removeObservers(this)
            ev.observe(this) { handleCommonEvent(it) }
        }
    }

    override fun onStop() {
        super.onStop()
        cmEvent?.removeObservers(this)
    }

    private var cmEvent: SingleLiveEvent<CommonEvent>? = null

    protected fun <T : ViewDataBinding> bindContentView(
        @LayoutRes layoutResID: Int,
    ): T = DataBindingUtil.setContentView(this, layoutResID)

    /**
     * Observes immediately and stores the event so onStart and onStop can re-attach and detach it.
     */
    protected fun commonEvent(commonEvent: SingleLiveEvent<CommonEvent>) {
        cmEvent = commonEvent
        commonEvent.observe(this) {
            handleCommonEvent(it)
        }
    }

    private fun handleCommonEvent(commonEvent: CommonEvent) {
        // Every event first hides the spinner, so SHOW_LOADING hides and then shows it, and ERROR
        // or WARNING also end any loading state.
        dismissProgressDialog()
        when (commonEvent) {
            CommonEvent.ERROR -> errorMsg(commonEvent.msg)
            CommonEvent.WARNING -> warnMsg(commonEvent.msg)
            CommonEvent.SHOW_LOADING -> showProgressDialog()
            CommonEvent.HIDE_LOADING -> dismissProgressDialog()
            else -> {
            }
        }
    }

    protected fun localBroadcast(intent: Intent) {
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun resetTitle() {
        try {
            val label = packageManager.getActivityInfo(
                componentName,
                PackageManager.GET_META_DATA
            ).labelRes
            // A labelRes of 0 means no label resource is declared for this activity, so the
            // current title is kept.
            if (label != 0) {
                setTitle(label)
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Reads Storage from newBase because this activity has no context yet; the override must
        // be applied before super.attachBaseContext.
        oldPrefLocaleCode = Storage(newBase).preferredLocale
        applyOverrideConfiguration(LocaleUtil.getLocalizedConfiguration(oldPrefLocaleCode))
        super.attachBaseContext(newBase)
    }

    override fun onResume() {
        val preferredLocale = Storage(this).preferredLocale
        // For example, if the stored code is "en" and preferences now say "fr", the screen is
        // recreated and the new instance applies "fr" in attachBaseContext.
        if (oldPrefLocaleCode != preferredLocale) {
            recreate()
            oldPrefLocaleCode = preferredLocale
        }
        super.onResume()
    }

    /**
     * Switches the status bar to dark icons for a light background.
     */
    fun makeStatusBarWhite() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The assignment replaces any other system UI visibility flags already set on the
            // decor view.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    private fun changeStatusBarColor(colorResId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.run {
                // Drawing system bar backgrounds while not translucent is needed for
                // statusBarColor to take effect; below API 23 nothing changes.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                statusBarColor = ContextCompat.getColor(this@BaseActivity, colorResId)
            }
        }
    }
}
