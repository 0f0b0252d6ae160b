/*
 * Publishes values to RemoteConfigServer and then starts LandingActivity, checking how the app
 * reacts. A maintenance dialog's button finishes the screen, a forced-update dialog's button opens
 * its link and finishes, and the base URL is stored in the core preferences. dialogOnStart
 * launches the screen, keeps it in screen and returns the single showing dialog whose texts
 * contain the title. RemoteConfigStartTest runs with a lazily created application, so a value can
 * be published before the app starts. It then resets the server and stops Koin in its own finally
 * block.
 */
package com.jalreren.doctor

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.google.firebase.remoteconfig.RemoteConfigServer
import com.jalreren.doctor.ui.splash.LandingActivity
import com.jalreren.module_google_firebase.corePreference
import com.jalreren.module_google_firebase.getBaseUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** What the Firebase console publishes reaches the app as it starts: maintenance, a forced update, the server's address. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest : AppTest() {

    /**
     * Shared by two tests; its uri is the link the update button must open.
     */
    private val update = """{"title":"Update required","message":"This version is no longer supported.","uri":"https://example.test/doctor"}"""

    private lateinit var screen: LandingActivity

    /** Starts the app at its launcher screen and waits for a dialog there that shows [title]. */
    private fun dialogOnStart(title: String): AlertDialog {
        screen = AppDriver.launch(LandingActivity::class.java)
        assertTrue(AppDriver.waitUntil { title in AppDriver.dialogTexts() })
        // single fails if no matching dialog is showing, or if two are, so a dialog shown twice
        // would also fail.
        return ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single { it.isShowing && title in AppDriver.visibleTexts(it.window!!.decorView) }
    }

    @Test
    fun `maintenance published as active shows its dialog, and exit closes the app`() {
        RemoteConfigServer.publish("android_maintenance", """{"title":"Down for upgrade","message":"Back at 02:00.","isActive":true}""")
        val dialog = dialogOnStart("Down for upgrade")
        assertTrue(AppDriver.dialogTexts().contains("Back at 02:00."))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.idle()
        assertFalse(dialog.isShowing)
        // Exit must finish the launcher screen itself, not just close the dialog.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `a published forced update shows its dialog, and update opens its link`() {
        RemoteConfigServer.publish("force_update", update)
        val dialog = dialogOnStart("Update required")
        assertTrue(AppDriver.dialogTexts().contains("This version is no longer supported."))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.idle()
        // generateSequence stops at the first null and so drains every recorded intent; single
        // then requires exactly one VIEW intent among them.
        val opened = generateSequence { shadowOf(screen).nextStartedActivity }.single { it.action == Intent.ACTION_VIEW }
        assertEquals("https://example.test/doctor", opened.dataString)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `with nothing published the app stores the in-app default base url`() {
        val preferences = corePreference(RuntimeEnvironment.getApplication())
        // Nothing is published in this test, so the stored value must come from the app's in-app
        // defaults.
        assertTrue(AppDriver.waitUntil { preferences.getString("base_url", null) == "http://localhost:8080/" })
    }

    @Test
    fun `an unparsable or inactive maintenance value shows no maintenance dialog`() {
        RemoteConfigServer.publish("force_update", update)
        // Text that is not JSON and a well-formed value with isActive false must both be ignored.
        for (maintenance in listOf("under maintenance", """{"title":"Down for upgrade","message":"Back at 02:00.","isActive":false}""")) {
            RemoteConfigServer.publish("android_maintenance", maintenance)
            // The update check runs after the maintenance check, so its dialog means that one is done.
            dialogOnStart("Update required").dismiss()
            // The failure message carries the published value and the dialog texts.
            assertFalse(maintenance + AppDriver.dialogTexts(), AppDriver.dialogTexts().contains("Down for upgrade"))
        }
    }
}

/** The console published a new server address before the app's process started, which the application's lazy start allows. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RemoteConfigStartTest {

    @Test
    fun `a base url published before the app starts becomes the stored base url`() {
        // Under LazyApplication the application is created on first access, here inside
        // corePreference, so this value is already published when the app starts.
        RemoteConfigServer.publish("base_url", "http://localhost:8080/v2/")
        try {
            val preferences = corePreference(RuntimeEnvironment.getApplication())
            assertTrue(AppDriver.waitUntil { getBaseUrl(preferences) == "http://localhost:8080/v2/" })
        } finally {
            // Resetting in finally keeps the published URL out of later tests.
            RemoteConfigServer.reset()
            stopKoin()
        }
    }
}
