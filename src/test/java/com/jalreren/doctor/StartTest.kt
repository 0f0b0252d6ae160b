/*
 * Starts the app at LandingActivity with nobody signed in and follows it to LoginActivity. It
 * checks that the login screen shows the login_info text and exactly two texts about phone or
 * e-mail sign-in.
 */
package com.jalreren.doctor

import com.jalreren.doctor.ui.auth.login.LoginActivity
import com.jalreren.doctor.ui.splash.LandingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun `the app starts from its manifest and shows the login screen to nobody signed in`() {
        // The application object being App shows that the manifest was read.
        assertTrue(RuntimeEnvironment.getApplication() is App)
        AppDriver.launch(LandingActivity::class.java)
        var next: android.app.Activity? = null
        // The lambda must return a Boolean, so also stores the started activity in next for use
        // after the wait.
        assertTrue(AppDriver.waitUntil { AppDriver.followStarted()?.also { next = it } != null })
        val login = next as LoginActivity
        val texts = AppDriver.visibleTexts(login.window.decorView)
        // Only the last 15 characters of the resource are compared, so a shown text that adds a
        // prefix to them still matches.
        assertTrue(texts.toString(), texts.any { it.endsWith(login.getString(R.string.login_info).takeLast(15)) })
        // The match ignores case, and exactly two visible texts may mention phone or mail.
        assertEquals(2, texts.count { it.contains("Phone", true) || it.contains("mail", true) })
    }
}
