/*
 * Drives the signed-in doctor's account tab end to end under Robolectric through AppDriver, and
 * checks what the profile, schedule, wallet, user guide, about and help screens show and which
 * intents they start. Each test begins with profileTab, which signs in and keeps the HomeActivity
 * in home. The shown helper then finds visible fragments in that activity, while started and
 * lastIntent read intents that the shadow application recorded. Tests that stop AppDriver.server
 * start it again in a finally block. The two sign-out tests check both outcomes: a full sign-out
 * undoes every registration, and a failed push unregistration leaves everything in place.
 */
package com.jalreren.doctor

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.InsetDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.firebase.auth.FirebaseAuth
import com.jalreren.clean.NODIFYDM
import com.jalreren.clean.NOTIFY_KEY
import com.jalreren.doctor.ds.model.response.schedule.scheduleDm
import com.jalreren.doctor.ui.about.AboutActivity
import com.jalreren.doctor.ui.auth.login.LoginActivity
import com.jalreren.doctor.ui.help.HelpActivity
import com.jalreren.doctor.ui.home.HomeActivity
import com.jalreren.doctor.ui.home.fragment.profile.ProfileFragment
import com.jalreren.doctor.ui.home.fragment.schedule.ScheduleFragment
import com.jalreren.doctor.ui.userguide.detail.UserGuideDetailFragment
import com.jalreren.doctor.ui.userguide.list.UserGuideListFragment
import com.jalreren.doctor.ui.wallet.WalletActivity
import com.jalreren.twilio.ConversationClientWrapper
import com.twilio.conversations.ConversationsService
import com.twilio.voice.VoiceDriver
import com.vicpin.krealmextensions.saveAll
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rest.RestState
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {

    /**
     * Set by profileTab and read by shown, so each test calls profileTab before it looks for a
     * fragment.
     */
    private lateinit var home: HomeActivity

    /** Signs the doctor in by e-mail and follows the app to its home screen, then opens the profile tab. */
    private fun profileTab(): View {
        home = AppDriver.signIn()
        // Setting selectedItemId acts like a tap on the account item, so the navigation listener
        // swaps in the profile fragment.
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.navAccount
        // The fragment transaction is asynchronous, so the test waits for a visible
        // ProfileFragment before reading its view.
        assertTrue(AppDriver.waitUntil { shown<ProfileFragment>() != null })
        return shown<ProfileFragment>()!!.requireView()
    }

    /**
     * Only visible fragments count, so a fragment still held by the manager but hidden is skipped;
     * the result is null while none is visible.
     */
    private inline fun <reified F : Fragment> shown(): F? =
        home.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isVisible }

    /** The activity that the app asked for last, which must be [cls]; started as the system would. */
    private fun <A : Activity> started(cls: Class<A>): A {
        // Each call takes one recorded intent off the shadow application's queue. When nothing was
        // started, the class name is null and the assertion fails.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        // Launching with the recorded intent gives the new screen whatever extras the app put into
        // it.
        return cls.cast(AppDriver.launch(cls, intent))!!
    }

    /**
     * Takes one recorded intent per call. A null result fails right here, because the platform
     * value is returned as a non-null Intent.
     */
    private fun lastIntent(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun texts(view: View) = AppDriver.visibleTexts(view)

    /** Lets the next frame come, which runs pending data bindings and layout. */
    private fun frame() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))

    /**
     * The SharedPreferences instance the app registered in Koin, so tests read and edit the same
     * store the app writes.
     */
    private fun prefs() = KoinContextHandler.get().get<SharedPreferences>()

    /** The clock text the schedule shows for [hm] UTC on the day [days] from today (UTC). */
    private fun slotTime(days: Long, hm: String): String {
        // The date and time are fixed in UTC, but SimpleDateFormat prints in the JVM's default
        // zone. With a default of UTC+6:30, slotTime(1, "14:00") gives "8:30 PM".
        val at = LocalDate.now(ZoneOffset.UTC).plusDays(days).atTime(LocalTime.parse(hm)).toInstant(ZoneOffset.UTC)
        return SimpleDateFormat("h:mm a", Locale.ENGLISH).format(Date.from(at))
    }

    /** Asks the backend directly to drop a push binding of the doctor: 404 if it is not there. */
    private fun deleteBinding(sid: String): Int = OkHttpClient().newCall(
        Request.Builder().url("http://localhost:8080/notify/$sid").delete()
            .header("Authorization", "Bearer doctor-1").build()
    ).execute().use { it.code }

    @Test
    fun `the profile tab shows the saved profile and the version, and leads to wallet, about and help`() {
        val profile = profileTab()
        val shown = texts(profile)
        // Each missing text fails with the full list of visible texts in the message.
        listOf("Dr. Thida Aye", "+959123456789", "150000 MMK", "version 5.4.1").forEach {
            assertTrue("$it in $shown", it in shown)
        }
        // Each tap is checked right away, because started takes one intent per call and must match
        // the screen just asked for.
        AppDriver.tap(profile.findViewById(R.id.wallet_material_button))
        started(WalletActivity::class.java)
        AppDriver.tap(profile.findViewById(R.id.about_jalreren_tv))
        started(AboutActivity::class.java)
        AppDriver.tap(profile.findViewById(R.id.get_help_tv))
        started(HelpActivity::class.java)
    }

    @Test
    fun `the schedule shows the slots of the day picked, and says so on a day without any`() {
        AppDriver.tap(profileTab().findViewById(R.id.scheduleTV))
        assertTrue(AppDriver.waitUntil { shown<ScheduleFragment>() != null })
        val schedule = shown<ScheduleFragment>()!!.requireView()
        val slots = schedule.findViewById<RecyclerView>(R.id.slotListRc)
        // Two adapter items must yield at least four texts, so both rows are bound before their
        // clock times are read.
        assertTrue(AppDriver.waitUntil { slots.adapter?.itemCount == 2 && texts(slots).size >= 4 })
        // Only texts ending in "M" (AM or PM) are clock times, so the filter drops every other
        // label in the rows.
        assertEquals(listOf(slotTime(0, "09:00"), slotTime(0, "12:00"), slotTime(0, "14:00"), slotTime(0, "17:00")),
            texts(slots).filter { it.endsWith("M") })

        // A slot on the same day of the next month is not one of today's.
        val nextMonth = LocalDate.now(ZoneOffset.UTC).plusMonths(1).atTime(LocalTime.parse("20:30")).toInstant(ZoneOffset.UTC)
        // The slot is written straight into the local Realm store through saveAll, with no server
        // call, so only the screen's own filtering can keep it out of today's list.
        listOf(scheduleDm().apply { id = "s-next-month"; start = RestState.iso(nextMonth); end = RestState.iso(nextMonth.plusSeconds(3600)) }).saveAll()
        val nextMonthTime = SimpleDateFormat("h:mm a", Locale.ENGLISH).format(Date.from(nextMonth))
        // waitUntil returns false once three seconds pass without the time appearing, and that is
        // the expected outcome here.
        assertFalse(texts(slots).toString(), AppDriver.waitUntil(3_000) { texts(slots).contains(nextMonthTime) })

        // The timeline's first child is its list of days. The assertions that follow pair adapter
        // position n with slotTime(n, …), so position 0 is today.
        val days = (schedule.findViewById<View>(R.id.datePickerTimeline) as android.view.ViewGroup).getChildAt(0) as RecyclerView
        AppDriver.tap(days.findViewHolderForAdapterPosition(1)!!.itemView)
        assertTrue(AppDriver.waitUntil { texts(slots).contains(slotTime(1, "14:00")) })

        // The day at position 4 has no slots, so the empty text must replace the list.
        AppDriver.tap(days.findViewHolderForAdapterPosition(4)!!.itemView)
        val empty = schedule.findViewById<TextView>(R.id.empty_tv)
        assertTrue(AppDriver.waitUntil { empty.isShown })
        assertEquals("There is no slot on this day.", empty.text.toString())
        assertFalse(slots.isShown)
    }

    @Test
    fun `the wallet shows the balance and the doctor's transactions, newest first`() {
        AppDriver.tap(profileTab().findViewById(R.id.wallet_material_button))
        val wallet = started(WalletActivity::class.java)
        val rows = wallet.findViewById<RecyclerView>(R.id.transactionRV)
        // frame() runs inside the loop, so each try advances the main looper by 20 ms and lets
        // pending bindings run. Six texts cover the two rows read below.
        assertTrue(AppDriver.waitUntil { frame(); rows.adapter?.itemCount == 4 && texts(rows).size >= 6 })
        assertEquals("150000 MMK", wallet.findViewById<TextView>(R.id.tvWalletBalance).text.toString())
        val fmt = SimpleDateFormat("dd MMM,yyyy | h:mm a", Locale.ENGLISH)
        fun day(days: Long, hm: String) =
            fmt.format(Date.from(LocalDate.now(ZoneOffset.UTC).plusDays(days).atTime(LocalTime.parse(hm)).toInstant(ZoneOffset.UTC)))
        // Each row gives three texts (type, time, signed amount), so take(6) reads the first two
        // rows. Yesterday's row comes before the one from two days ago.
        assertEquals(listOf("appointment", day(-1, "11:00"), "+ 15000 MMK", "appointment", day(-2, "10:30"), "+ 15000 MMK"),
            texts(rows).take(6))
    }

    @Test
    fun `both wallet cards draw the balance in light text on the primary colour`() {
        val profile = profileTab()
        AppDriver.tap(profile.findViewById(R.id.wallet_material_button))
        val wallet = started(WalletActivity::class.java)
        val primary = ContextCompat.getColor(wallet, R.color.primaryColor)
        // The profile's balance view stays readable after the wallet starts, so both cards are
        // checked in the same loop.
        listOf(profile.findViewById<TextView>(R.id.wallet_value_tv), wallet.findViewById(R.id.tvWalletBalance)).forEach { balance ->
            val card = generateSequence(balance as View) { it.parent as? View }.first { it is MaterialCardView }
            // The card paints its shape in the shape's tint where it has one (source-in), else in its fill colour.
            val shape = card.background.let { (it as? InsetDrawable)?.drawable ?: it } as MaterialShapeDrawable
            // The fillColor!! throws if the shape has neither a tint nor a fill colour.
            val background = (shape.tintList ?: shape.fillColor!!).getColorForState(card.drawableState, 0)
            assertEquals(Integer.toHexString(primary), Integer.toHexString(background))
            // This is the WCAG contrast ratio (L1 + 0.05) / (L2 + 0.05). White text (1.05) on a
            // background of luminance 0.2 (0.25) gives 4.2, which passes the 3:1 floor. Text
            // darker than the card gives a ratio below 1 and fails.
            val (light, dark) = Color.luminance(balance.currentTextColor) + 0.05f to Color.luminance(background) + 0.05f
            assertTrue("contrast ${light / dark}", light / dark >= 3)
        }
    }

    @Test
    fun `a failed transactions fetch keeps the balance and says why`() {
        AppDriver.tap(profileTab().findViewById(R.id.wallet_material_button))
        // The server stops after the profile has loaded but before the wallet starts, so only the
        // wallet's own requests fail.
        AppDriver.server.stop()
        try {
            val wallet = started(WalletActivity::class.java)
            assertTrue(AppDriver.waitUntil { texts(wallet.window.decorView).contains("Check your internet connection!") })
            assertEquals("150000 MMK", wallet.findViewById<TextView>(R.id.tvWalletBalance).text.toString())
            // The list must stay empty, not keep rows from an earlier load.
            assertEquals(0, wallet.findViewById<RecyclerView>(R.id.transactionRV).adapter?.itemCount)
        } finally {
            // Restarting in finally keeps the backend up for later tests, even when an assertion
            // above fails.
            AppDriver.server.start()
        }
    }

    @Test
    fun `user guides list the doctor's guides only, and one opens to its detail`() {
        AppDriver.tap(profileTab().findViewById(R.id.user_guide_tv))
        assertTrue(AppDriver.waitUntil { shown<UserGuideListFragment>() != null })
        val list = shown<UserGuideListFragment>()!!.requireView().findViewById<RecyclerView>(R.id.guideRV)
        // The list arrives asynchronously, so the test waits for one known title before comparing
        // the whole list.
        assertTrue(AppDriver.waitUntil { texts(list).contains("Writing an EMR") })
        // This is an exact comparison, so any extra guide or any change of order fails.
        assertEquals(listOf("Accepting appointments", "Home screen", "Writing an EMR", "Completed appointments"), texts(list))

        AppDriver.tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        assertTrue(AppDriver.waitUntil { shown<UserGuideDetailFragment>() != null })
        val detail = shown<UserGuideDetailFragment>()!!.requireView()
        assertTrue(AppDriver.waitUntil {
            texts(detail).contains("Open a completed appointment and tap Add EMR, then share it with the patient.")
        })
        assertTrue(texts(detail).toString(), texts(detail).contains("Completed appointments"))
    }

    @Test
    fun `about opens the website, terms and privacy in a browser`() {
        AppDriver.tap(profileTab().findViewById(R.id.about_jalreren_tv))
        val about = started(AboutActivity::class.java)
        // map taps each link in turn and collects the URL of the VIEW intent it sent, so urls
        // keeps the order of the three ids.
        val urls = listOf(R.id.websiteJalreRen, R.id.termOfUse, R.id.privacyPolicy).map {
            AppDriver.tap(about.findViewById(it))
            lastIntent().also { i -> assertEquals(Intent.ACTION_VIEW, i.action) }.dataString
        }
        assertEquals(listOf("https://clinic-portal.example", "https://clinic-portal.example/terms-conditions",
            "https://clinic-portal.example/privacy-policy"), urls)
    }

    @Test
    fun `help dials support, opens Messenger, and says why when Viber is missing`() {
        AppDriver.tap(profileTab().findViewById(R.id.get_help_tv))
        val help = started(HelpActivity::class.java)
        AppDriver.tap(help.findViewById(R.id.callCardView))
        lastIntent().let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:09000000000", it.dataString) }
        AppDriver.tap(help.findViewById(R.id.facebookCardView))
        lastIntent().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("https://m.me/exampleapp", it.dataString) }

        // Drops any intents still recorded from earlier taps, so the null check below sees only
        // what the third tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // With activity checks on, startActivity throws ActivityNotFoundException when no
        // installed activity handles the intent. The help screen must report that with a toast
        // naming the action.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        AppDriver.tap(help.findViewById(R.id.viberCardView))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        val toast = ShadowToast.getTextOfLatestToast()
        assertNotNull(toast)
        assertTrue(toast, toast.contains("com.viber.voip.action.CALL"))
    }

    /**
     * Reads the latest dialog Robolectric recorded, so no other dialog may open between the tap
     * and this read.
     */
    private fun confirmLogout(profile: View) {
        AppDriver.tap(profile.findViewById(R.id.logout_tv))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains("Are you sure to Logout ?"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }


    @Test
    fun `sign-out undoes every registration, clears the preferences and goes back to login`() {
        val profile = profileTab()
        // Waits until the conversation service holds a push token for doctor-1, so sign-out has a
        // registration to undo.
        assertTrue(AppDriver.waitUntil { ConversationsService.fcmTokens("doctor-1").isNotEmpty() })
        // The binding's sid is read before sign-out, because sign-out clears the preferences that
        // hold it.
        val sid = prefs().NODIFYDM!!.sid
        confirmLogout(profile)
        // Sign-out makes several remote calls before it opens the login screen, hence the
        // 15-second wait.
        assertTrue(AppDriver.waitUntil(15_000) { AppDriver.followStarted() is LoginActivity })
        // A 404 from the backend shows the app already deleted the binding itself.
        assertEquals(404, deleteBinding(sid))
        assertTrue(VoiceDriver.registeredFcmTokens.isEmpty())
        assertTrue(ConversationsService.fcmTokens("doctor-1").isEmpty())
        // The wrapper comes from Koin, the same instance the app used, so this checks that the
        // app's own client was released.
        assertFalse(KoinContextHandler.get().get<ConversationClientWrapper>().isClientCreated())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(prefs().getString("user", null))
    }

    @Test
    fun `a failed push unregistration stops sign-out before anything else is undone`() {
        val profile = profileTab()
        assertTrue(AppDriver.waitUntil { "doctor-1" in ConversationsService.connectedIdentities() })
        // With the backend down, the push binding cannot be deleted, so that first step fails.
        AppDriver.server.stop()
        try {
            confirmLogout(profile)
            assertTrue(AppDriver.waitUntil { ShadowToast.showedToast("logout-failed") })
        } finally {
            AppDriver.server.start()
        }
        // After the failure nothing is undone: the home screen, the Firebase user, the saved user,
        // the voice tokens and the conversation connection all remain.
        assertFalse(home.isFinishing)
        assertEquals("doctor-1", FirebaseAuth.getInstance().currentUser?.uid)
        assertNotNull(prefs().getString("user", null))
        assertTrue(VoiceDriver.registeredFcmTokens.isNotEmpty())
        assertTrue("doctor-1" in ConversationsService.connectedIdentities())
        // With no push binding stored, sign-out fails the same way.
        ShadowToast.reset()
        // commit writes synchronously, so the next attempt already sees no stored binding.
        prefs().edit().remove(NOTIFY_KEY).commit()
        confirmLogout(profile)
        assertTrue(AppDriver.waitUntil { ShadowToast.showedToast("logout-failed") })
        assertFalse(home.isFinishing)
    }
}
