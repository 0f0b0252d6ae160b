package com.jalreren.doctor

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.jalreren.doctor.features.appointment.bottomsheet.AppointmentBottomSheet
import com.jalreren.doctor.features.appointment.presentation.ui.AppointmentTabsFragment
import com.jalreren.doctor.features.appointment.sub_appointment.SubAppointmentFragment
import com.jalreren.doctor.ui.add_emr.AddEmrFragment
import com.jalreren.doctor.ui.auth.firebase_email.MailLoginActivity
import com.jalreren.doctor.ui.firestore.FSConversationActivity
import com.jalreren.doctor.ui.home.HomeActivity
import com.jalreren.doctor.ui.patient_info.PatientInfoFragment
import com.jalreren.twilio_voip.presentation.VoipActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.PrintStream
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class AppointmentsTest : AppTest() {

    private val patients = listOf("Aung Aung", "Su Su", "Kyaw Kyaw", "Hnin Hnin")
    private lateinit var home: HomeActivity

    /** Signs the doctor in through the e-mail screen, follows the app home and opens the appointments tab. */
    private fun openAppointments(): AppointmentTabsFragment {
        val mail = AppDriver.launch(MailLoginActivity::class.java)
        mail.findViewById<EditText>(R.id.emailEdt).setText("doctor@jalreren.test")
        mail.findViewById<EditText>(R.id.passwordEdt).setText("doctor123")
        AppDriver.tap(mail.findViewById(R.id.emailLoginBtn))
        var last: Activity? = null
        assertTrue(AppDriver.waitUntil(15_000) {
            AppDriver.followStarted()?.let { last = it }
            last is HomeActivity
        })
        home = last as HomeActivity
        AppDriver.tap(home.findViewById(R.id.navAppointment))
        var tabs: AppointmentTabsFragment? = null
        assertTrue(AppDriver.waitUntil {
            tabs = home.supportFragmentManager.fragments.filterIsInstance<AppointmentTabsFragment>().firstOrNull { it.isVisible }
            tabs != null && (0..2).all { runCatching { tabs!!.page(it).list.childCount > 0 }.getOrDefault(false) }
        })
        return tabs!!
    }

    private val AppointmentTabsFragment.pager get() = requireView().findViewById<ViewPager>(R.id.pager)

    private fun AppointmentTabsFragment.page(i: Int) =
        (pager.adapter as FragmentPagerAdapter).getItem(i) as SubAppointmentFragment

    private fun AppointmentTabsFragment.selectTab(i: Int): SubAppointmentFragment {
        AppDriver.tap(requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(i)!!.view)
        return page(i)
    }

    private val SubAppointmentFragment.list get() = requireView().findViewById<RecyclerView>(R.id.appointmentRV)

    /** The patient names of a list's rows, top to bottom. */
    private fun SubAppointmentFragment.names(): List<String> =
        (0 until list.childCount).mapNotNull { i -> AppDriver.visibleTexts(list.getChildAt(i)).firstOrNull { it in patients } }

    private fun SubAppointmentFragment.row(name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { name in AppDriver.visibleTexts(it) }

    private fun pressDialogButton(which: Int, text: String) {
        assertTrue("no dialog with $text", AppDriver.waitUntil {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(which)?.text == text
        })
        AppDriver.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(which))
    }

    private inline fun <reified F : Fragment> shownFragment(): F? =
        home.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isVisible }

    /** Calls the REST stand-in as the user with Firebase id [uid], as another device would. */
    private fun rest(method: String, path: String, uid: String, json: String? = null): String {
        val body = json?.toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(AppDriver.server.baseUrl + path).header("Authorization", "Bearer $uid")
            .method(method, body).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    private fun statusOf(id: String): Int =
        (JsonParser.parseString(rest("GET", "appointments", "doctor-1")) as JsonArray)
            .map { it.asJsonObject }.first { it["_id"].asString == id }["booking_status"].asInt

    /** The requests the REST stand-in logs while [block] runs. */
    private fun serverRequests(block: () -> Unit): List<String> {
        val seen = Collections.synchronizedList(mutableListOf<String>())
        val out = System.out
        System.setOut(object : PrintStream(out, true) {
            override fun println(x: Any?) {
                if (x is String && x.startsWith("[rest] ")) seen += x
                super.println(x)
            }
        })
        try { block() } finally { System.setOut(out) }
        return seen.toList()
    }


    @Test
    fun `completing an ongoing appointment from its menu moves it to Completed`() {
        val tabs = openAppointments()
        val ongoing = tabs.page(0)
        AppDriver.tap(ongoing.row("Aung Aung").findViewById(R.id.btnMore))
        val sheet = ongoing.childFragmentManager.findFragmentByTag(AppointmentBottomSheet.TAG)!!
        AppDriver.tap(sheet.requireView().findViewById(R.id.menuComplete))
        pressDialogButton(DialogInterface.BUTTON_POSITIVE, "Yes")
        assertTrue(AppDriver.waitUntil {
            tabs.pager.currentItem == 1 && "Aung Aung" in tabs.page(1).names() && ongoing.names() == listOf("Kyaw Kyaw")
        })
        assertEquals(5, statusOf("a4"))
    }

    @Test
    fun `a refused completion offers to force-end that same appointment`() {
        val tabs = openAppointments()
        // The patient of a4 cancels it on their device while the doctor's list still shows it.
        rest("PATCH", "appointments/a4", "patient-1", """{"status": 6}""")
        val ongoing = tabs.page(0)
        AppDriver.tap(ongoing.row("Aung Aung").findViewById(R.id.btnMore))
        AppDriver.tap(ongoing.childFragmentManager.findFragmentByTag(AppointmentBottomSheet.TAG)!!.requireView().findViewById(R.id.menuComplete))
        pressDialogButton(DialogInterface.BUTTON_POSITIVE, "Yes")
        assertTrue(AppDriver.waitUntil { "Only an ongoing appointment can be completed" in AppDriver.dialogTexts() })
        // "No" force-ends a4 (status 7); the server refuses that too, naming a4's status, and a3 is untouched.
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE, "No")
        assertTrue(AppDriver.waitUntil { "An appointment in status 6 cannot change to status 7" in AppDriver.dialogTexts() })
        assertEquals(2, statusOf("a3"))
        assertEquals(6, statusOf("a4"))
    }


    @Test
    fun `an ongoing row opens patient info and the call with its ids, and its dialog's Firestore chat`() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
        )
        FirebaseFirestore.getInstance().collection("dialogs").document("dialog-a4")
            .set(mapOf("users" to listOf("doctor-1", "patient-1"), "last_message" to "hello"))
        val tabs = openAppointments()
        val ongoing = tabs.page(0)
        AppDriver.tap(ongoing.row("Aung Aung").findViewById(R.id.btn_call))
        assertTrue(AppDriver.waitUntil {
            shadowOf(home).peekNextStartedActivity()?.component?.className == VoipActivity::class.java.name
        })
        assertEquals("a4", shadowOf(home).nextStartedActivity.getStringExtra("appointment_id"))

        AppDriver.tap(ongoing.row("Aung Aung").findViewById(R.id.btnMore))
        AppDriver.tap(ongoing.childFragmentManager.findFragmentByTag(AppointmentBottomSheet.TAG)!!.requireView().findViewById(R.id.menuChat))
        assertTrue(AppDriver.waitUntil {
            shadowOf(home).peekNextStartedActivity()?.component?.className == FSConversationActivity::class.java.name
        })
        val chat = AppDriver.followStarted() as FSConversationActivity
        assertEquals("dialog-a4", (chat.intent.getSerializableExtra("dialog") as solmetia.model.Dialogs).documentId)

        AppDriver.tap(ongoing.row("Aung Aung").findViewById(R.id.btnView))
        assertTrue(AppDriver.waitUntil { shownFragment<PatientInfoFragment>() != null })
        assertEquals("a4", shownFragment<PatientInfoFragment>()!!.requireArguments().getString("id"))
    }




    @Test
    fun `pulling to refresh an emptied tab says there are no appointments`() {
        val tabs = openAppointments()
        rest("PATCH", "appointments/a4", "patient-1", """{"status": 6}""")
        rest("PATCH", "appointments/a3", "patient-3", """{"status": 6}""")
        val ongoing = tabs.page(0)
        val swiper = ongoing.requireView().findViewById<SwipeRefreshLayout>(R.id.swiper)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swiper) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(AppDriver.waitUntil {
            ongoing.requireView().findViewById<View>(R.id.tv_upcoming_failed_reason).isShown && ongoing.names().isEmpty()
        })
        assertFalse(swiper.isRefreshing)
    }
}
