/*
 * Tests the sign-in paths: the login screen's support link and its phone and e-mail buttons, phone
 * sign-in with a texted code, e-mail sign-in, and the failures of each. Phone tests go through
 * AuthActivity in a fixed order: type a number, press next, wait for the code fragment tagged "2",
 * then type the code and confirm. Success is proven by following started activities through
 * LandingActivity to HomeActivity. Failure is proven by a toast, dialog or on-screen text, and by
 * FirebaseAuth having no current user.
 */
package com.jalreren.doctor

import android.app.Activity
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.jalreren.R as BaseR
import com.jalreren.dialog.CustomerSupportBottomSheetFragment
import com.jalreren.doctor.ui.auth.firebase_auth.AuthActivity
import com.jalreren.doctor.ui.auth.firebase_email.MailLoginActivity
import com.jalreren.doctor.ui.auth.login.LoginActivity
import com.jalreren.doctor.ui.home.HomeActivity
import com.jalreren.doctor.ui.splash.LandingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    /** Follows the activities the app starts until one of [cls] shows. */
    private fun <A : Activity> reach(cls: Class<A>): A {
        // followStarted's result can be null, so the last non-null activity is kept. The wait ends
        // once it is of the wanted class, and fails after 15 seconds with the class name.
        var last: Activity? = null
        assertTrue("never reached ${cls.simpleName}", AppDriver.waitUntil(15_000) {
            AppDriver.followStarted()?.let { last = it }
            cls.isInstance(last)
        })
        return cls.cast(last)!!
    }

    /**
     * Returns the next button so a caller can either check whether the typed number enabled it or
     * press it.
     */
    private fun AuthActivity.enterNumber(number: String): Button {
        findViewById<EditText>(BaseR.id.phone_no_edt).setText(number)
        return findViewById(BaseR.id.next_btn)
    }

    private fun AuthActivity.sendCode(code: String) {
        enterNumber("09123456789").performClick()
        // The code entry appears as a fragment tagged "2", and the code is typed only once that
        // fragment is visible.
        assertTrue(AppDriver.waitUntil { supportFragmentManager.findFragmentByTag("2")?.isVisible == true })
        findViewById<EditText>(BaseR.id.pin_view).setText(code)
        findViewById<Button>(BaseR.id.confirm_btn).performClick()
    }

    @Test
    fun `the login screen's support link opens customer support`() {
        val login = AppDriver.launch(LoginActivity::class.java)
        val info = login.findViewById<TextView>(R.id.txtLoginInfo)
        val spanned = info.text as android.text.Spanned
        // Finds the one ClickableSpan in the info text and calls its onClick directly, as a tap on
        // the link would. single fails if the text holds none or several.
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java).single().onClick(info)
        AppDriver.idle()
        val sheet = login.supportFragmentManager.findFragmentByTag("customer-service-bst")
        assertTrue(sheet is CustomerSupportBottomSheetFragment)
        sheet!!.requireView().findViewById<MaterialButton>(BaseR.id.call_btn).performClick()
        // The sheet's call button must start a dial intent, read from the activity's started
        // queue.
        assertEquals(android.content.Intent.ACTION_DIAL, org.robolectric.Shadows.shadowOf(login).nextStartedActivity.action)
    }

    @Test
    fun `the login screen leads to phone and e-mail sign-in`() {
        val login = AppDriver.launch(LoginActivity::class.java)
        // The click handlers are plain activity methods, so they are called directly with any
        // view.
        login.onClickPhone(login.window.decorView)
        assertTrue(AppDriver.followStarted() is AuthActivity)
        login.onClickEmail(login.window.decorView)
        assertTrue(AppDriver.followStarted() is MailLoginActivity)
    }

    @Test
    fun `phone sign-in with the texted code logs the doctor in and goes home`() {
        val auth = AppDriver.launch(AuthActivity::class.java)
        auth.sendCode("123456")
        // Sign-in passes through LandingActivity before home, and reaching both in that order
        // checks the route.
        reach(LandingActivity::class.java)
        reach(HomeActivity::class.java)
        assertEquals("doctor-1", FirebaseAuth.getInstance().currentUser?.uid)
    }

    @Test
    fun `the next button waits for a valid phone number`() {
        val auth = AppDriver.launch(AuthActivity::class.java)
        // "12" keeps next disabled, while "09123456789" enables it.
        assertFalse(auth.enterNumber("12").isEnabled)
        assertTrue(auth.enterNumber("09123456789").isEnabled)
    }

    @Test
    fun `a wrong code says Invalid Code and signs nobody in`() {
        val auth = AppDriver.launch(AuthActivity::class.java)
        auth.sendCode("000000")
        assertTrue(AppDriver.waitUntil { ShadowToast.showedToast("Invalid Code") })
        // Idling after the toast lets any second failure path run, so the count check catches a
        // repeated message.
        AppDriver.idle()
        assertEquals("one message for one failure", 1, ShadowToast.shownToastCount())
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun `a profile the server doesn't know ends in the not-registered notice`() {
        // Adds a sign-in account with an id the backend has no profile for, using the number typed
        // below. The code then signs that account in, and the app finds no doctor for it.
        FirebaseAuth.getInstance().addAccount("stranger-1", null, null, "+959111111111")
        val auth = AppDriver.launch(AuthActivity::class.java)
        auth.enterNumber("09111111111").performClick()
        assertTrue(AppDriver.waitUntil { auth.supportFragmentManager.findFragmentByTag("2")?.isVisible == true })
        auth.findViewById<EditText>(BaseR.id.pin_view).setText("123456")
        auth.findViewById<Button>(BaseR.id.confirm_btn).performClick()
        assertTrue(AppDriver.waitUntil { AppDriver.dialogTexts().any { it.startsWith("You need to register") } })
    }

    private fun MailLoginActivity.signIn(email: String, password: String) {
        findViewById<EditText>(R.id.emailEdt).setText(email)
        findViewById<EditText>(R.id.passwordEdt).setText(password)
        AppDriver.tap(findViewById(R.id.emailLoginBtn))
    }

    @Test
    fun `e-mail sign-in logs the doctor in and goes home`() {
        AppDriver.launch(MailLoginActivity::class.java).signIn("doctor@jalreren.test", "doctor123")
        reach(LandingActivity::class.java)
        reach(HomeActivity::class.java)
    }

    @Test
    fun `a wrong password says the login failed`() {
        val mail = AppDriver.launch(MailLoginActivity::class.java)
        mail.signIn("doctor@jalreren.test", "wrong")
        assertTrue(AppDriver.waitUntil { AppDriver.visibleTexts(mail.window.decorView).contains("Login failed") })
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun `an e-mail sign-in whose doctor login fails says the login failed`() {
        val mail = AppDriver.launch(MailLoginActivity::class.java)
        // The credentials are right, so the stopped backend is the only cause of failure. finally
        // starts the backend again for later tests.
        AppDriver.server.stop()
        try {
            mail.signIn("doctor@jalreren.test", "doctor123")
            assertTrue(AppDriver.waitUntil { AppDriver.visibleTexts(mail.window.decorView).contains("Login failed") })
        } finally {
            AppDriver.server.start()
        }
    }

    @Test
    fun `a signed-in doctor with a saved profile starts at home`() {
        AppDriver.launch(MailLoginActivity::class.java).signIn("doctor@jalreren.test", "doctor123")
        reach(LandingActivity::class.java)
        reach(HomeActivity::class.java)
        (AppDriver.launch(LandingActivity::class.java) as AppCompatActivity)
        reach(HomeActivity::class.java)
    }
}
