package com.jalreren.doctor

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.jalreren.common_features.chat.ChatFragment
import com.jalreren.doctor.features.appointment.bottomsheet.AppointmentBottomSheet
import com.jalreren.doctor.features.appointment.presentation.types.AppointmentItem
import com.jalreren.doctor.features.appointment.presentation.ui.AppointmentTabsFragment
import com.jalreren.doctor.features.appointment.sub_appointment.SubAppointmentFragment
import com.jalreren.doctor.ui.add_emr.AddEmrFragment
import com.jalreren.doctor.ui.firestore.FSConversationActivity
import com.jalreren.doctor.ui.home.HomeActivity
import com.jalreren.doctor.ui.patient_info.PatientInfoFragment
import com.jalreren.twilio_conversation.models.conversation.Conversation
import com.jalreren.twilio_voip.presentation.VoipActivity
import com.twilio.conversations.ConversationsService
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * AppTest resets the backend before every test, so the ids a3 to a17 used below point to the same
 * appointments in the same state each time.
 */
@RunWith(RobolectricTestRunner::class)
class AppointmentsTest : AppTest() {

    /**
     * Only these texts count as a row's patient in names(); any other text in a row is ignored,
     * and a row holding none of them yields no name.
     */
    private val patients = listOf("Aung Aung", "Su Su", "Kyaw Kyaw", "Hnin Hnin")
    /**
     * Set by openAppointments; shownFragment, opened and the tests read it, so they can only run
     * after it.
     */
    private lateinit var home: HomeActivity

    /** Signs the doctor in through the e-mail screen, follows the app home and opens the appointments tab. */
    private fun openAppointments(): AppointmentTabsFragment {
        home = AppDriver.signIn()
        AppDriver.tap(home.findViewById(R.id.navAppointment))
        // The tabs fragment is looked up again on every pass, since it appears only after the
        // navigation started by the tap has run.
        var tabs: AppointmentTabsFragment? = null
        assertTrue(AppDriver.waitUntil {
            tabs = home.supportFragmentManager.fragments.filterIsInstance<AppointmentTabsFragment>().firstOrNull { it.isVisible }
            // A page is ready once its list has a laid-out child. runCatching turns a page whose
            // view does not exist yet (requireView throws) into "not ready", so the wait keeps
            // polling instead of failing.
            tabs != null && (0..2).all { runCatching { tabs!!.page(it).list.childCount > 0 }.getOrDefault(false) }
        })
        return tabs!!
    }

    private val AppointmentTabsFragment.pager get() = requireView().findViewById<ViewPager>(R.id.pager)

    /**
     * The cast assumes every page is a SubAppointmentFragment; the tests treat index 0 as Ongoing,
     * 1 as Completed and 2 as Cancelled.
     */
    private fun AppointmentTabsFragment.page(i: Int) =
        (pager.adapter as FragmentPagerAdapter).getItem(i) as SubAppointmentFragment

    /**
     * Taps the tab's own view as a person would, then returns that page; its contents may still be
     * loading, so callers wait on them.
     */
    private fun AppointmentTabsFragment.selectTab(i: Int): SubAppointmentFragment {
        AppDriver.tap(requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(i)!!.view)
        return page(i)
    }

    private val SubAppointmentFragment.list get() = requireView().findViewById<RecyclerView>(R.id.appointmentRV)

    /** The patient names of a list's rows, top to bottom. */
    private fun SubAppointmentFragment.names(): List<String> =
        (0 until list.childCount).mapNotNull { i -> AppDriver.visibleTexts(list.getChildAt(i)).firstOrNull { it in patients } }

    /** The ids of all the items the list holds, top to bottom (laid out or not). */
    @Suppress("UNCHECKED_CAST")
    private fun SubAppointmentFragment.ids(): List<String> =
        (list.adapter as AsyncListDifferDelegationAdapter<AppointmentItem>).items.map { it.id }

    /** The row of appointment [id], scrolled into view. */
    private fun SubAppointmentFragment.rowOf(id: String): View {
        // Scrolling first makes the RecyclerView bind a holder at that position; without it,
        // findViewHolderForAdapterPosition returns null for an off-screen row and the !! throws.
        list.scrollToPosition(ids().indexOf(id))
        AppDriver.idle()
        return list.findViewHolderForAdapterPosition(ids().indexOf(id))!!.itemView
    }

    /** Opens the menu of appointment [id]'s row and picks [item] in it. */
    private fun SubAppointmentFragment.pickInMenu(id: String, item: Int) {
        AppDriver.tap(rowOf(id).findViewById(R.id.btnMore))
        // The sheet is looked up by its tag in the list fragment's child manager. A sheet that is
        // still being removed after an earlier pick is excluded, so it is never taken for the new
        // one.
        var sheet: Fragment? = null
        assertTrue(AppDriver.waitUntil {
            sheet = childFragmentManager.findFragmentByTag(AppointmentBottomSheet.TAG)?.takeIf { it.isAdded && !it.isRemoving }
            sheet?.view != null
        })
        AppDriver.tap(sheet!!.requireView().findViewById(item))
    }

    /**
     * Waits until the latest dialog is a showing AlertDialog whose button [which] (a
     * DialogInterface.BUTTON_* constant) reads [text], so a button from an earlier dialog or one
     * with another label is never pressed.
     */
    private fun pressDialogButton(which: Int, text: String) {
        assertTrue("no dialog with $text", AppDriver.waitUntil {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(which)?.text == text
        })
        AppDriver.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(which))
    }

    /**
     * Only visible fragments held directly by the activity's manager count, and the first match
     * wins.
     */
    private inline fun <reified F : Fragment> shownFragment(): F? =
        home.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isVisible }

    /** Waits for the app to push an [F], returns its arguments and goes back to the tabs. */
    private inline fun <reified F : Fragment> opened(): Bundle {
        assertTrue(AppDriver.waitUntil { shownFragment<F>() != null })
        // The arguments are read while the fragment is still added, before back pops it.
        val args = shownFragment<F>()!!.requireArguments()
        // Going back means the next step starts from the tabs again; the wait makes sure they are
        // visible before returning.
        home.onBackPressed()
        assertTrue(AppDriver.waitUntil { shownFragment<AppointmentTabsFragment>() != null })
        return args
    }

    /** Calls the REST stand-in as the user with Firebase id [uid], as another device would. */
    private fun rest(method: String, path: String, uid: String, json: String? = null): String {
        val body = json?.toRequestBody("application/json".toMediaType())
        // The uid goes in the Bearer header, which is how a call names its user; a body is sent
        // only when json is given.
        val request = Request.Builder().url(AppDriver.server.baseUrl + path).header("Authorization", "Bearer $uid")
            .method(method, body).build()
        // Runs synchronously on the test thread; use closes the response after its body is read in
        // full.
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    /**
     * Lists the doctor's appointments and picks the one whose _id matches; first throws when none
     * does, which fails the test.
     */
    private fun appointment(id: String): JsonObject =
        (JsonParser.parseString(rest("GET", "appointments", "doctor-1")) as JsonArray)
            .map { it.asJsonObject }.first { it["_id"].asString == id }

    /**
     * For example, after the PATCH with status 6 this reads 6 from the server's copy.
     */
    private fun statusOf(id: String): Int = appointment(id)["booking_status"].asInt

    /**
     * Runs in a tall window so that the rows compared through names() are laid out, because
     * names() only sees children the list has actually created.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `the tabs list ongoing, completed under the EMR tips banner, and cancelled appointments, newest first`() {
        val tabs = openAppointments()
        assertEquals(listOf("a4", "a3"), tabs.page(0).ids())
        assertEquals(listOf("Aung Aung", "Kyaw Kyaw"), tabs.page(0).names())
        val completed = tabs.selectTab(1)
        // Completed starts with the banner item under this literal id, followed by the
        // appointments. Only four ids are compared, because more pages may already have loaded.
        assertEquals(listOf("ITSFKINGSTICKYBANNER", "a7", "a5", "a6"), completed.ids().take(4))
        assertTrue(AppDriver.visibleTexts(completed.list.getChildAt(0)).any { it.startsWith("EMR ") })
        // names() skips the banner row, which holds no patient name, so these two names are those
        // of a7 and a5.
        assertEquals(listOf("Hnin Hnin", "Su Su"), completed.names().take(2))
        val cancelled = tabs.selectTab(2)
        assertEquals(listOf("a8", "a9"), cancelled.ids())
        assertEquals(listOf("Hnin Hnin", "Su Su"), cancelled.names())
    }

    @Test
    fun `scrolling Completed to its end loads the next page after the banner, skipping none`() {
        val completed = openAppointments().selectTab(1)
        // Waits for at least eleven items, the banner plus ten appointments, before scrolling, so
        // that the scroll reaches the end of a filled list.
        assertTrue(AppDriver.waitUntil { completed.ids().size >= 11 })
        // Scrolling to the last index is what asks for the next page; waiting for a17 stands for
        // that page having arrived.
        completed.list.scrollToPosition(completed.ids().lastIndex)
        assertTrue(AppDriver.waitUntil { "a17" in completed.ids() })
        AppDriver.idle()
        val all = listOf("a7", "a5", "a6") + (10..17).map { "a$it" }
        // The whole list must equal the banner plus the eleven appointments a7, a5, a6 and a10 to
        // a17 in order, so the new page is appended after the existing items with nothing lost or
        // repeated.
        assertEquals(listOf("ITSFKINGSTICKYBANNER") + all, completed.ids())
    }

    @Test
    fun `pulling to refresh an emptied tab says there are no appointments`() {
        val tabs = openAppointments()
        rest("PATCH", "appointments/a4", "patient-1", """{"status": 6}""")
        rest("PATCH", "appointments/a3", "patient-3", """{"status": 6}""")
        val ongoing = tabs.page(0)
        val swiper = ongoing.requireView().findViewById<SwipeRefreshLayout>(R.id.swiper)
        // SwipeRefreshLayout keeps its listener in the private mListener field; calling onRefresh
        // directly runs the app's refresh as a pull would, without any touch gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swiper) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(AppDriver.waitUntil {
            ongoing.requireView().findViewById<View>(R.id.tv_upcoming_failed_reason).isShown && ongoing.names().isEmpty()
        })
        // The spinner must be stopped once the empty result has arrived.
        assertFalse(swiper.isRefreshing)
    }

    @Test
    fun `completing an ongoing appointment from its menu moves it to Completed`() {
        val tabs = openAppointments()
        val ongoing = tabs.page(0)
        ongoing.pickInMenu("a4", R.id.menuComplete)
        pressDialogButton(DialogInterface.BUTTON_POSITIVE, "Yes")
        assertTrue(AppDriver.waitUntil {
            // On success the pager moves to Completed (index 1), the row shows up there, and
            // Ongoing is left with a single name.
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
        ongoing.pickInMenu("a4", R.id.menuComplete)
        pressDialogButton(DialogInterface.BUTTON_POSITIVE, "Yes")
        // The server's refusal is shown in a dialog, whose texts dialogTexts collects.
        assertTrue(AppDriver.waitUntil { "Only an ongoing appointment can be completed" in AppDriver.dialogTexts() })
        // "No" force-ends a4 (status 7); the server refuses that too, naming a4's status, and a3 is untouched.
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE, "No")
        assertTrue(AppDriver.waitUntil { "An appointment in status 6 cannot change to status 7" in AppDriver.dialogTexts() })
        assertEquals(2, statusOf("a3"))
        assertEquals(6, statusOf("a4"))
    }

    @Test
    fun `sharing a completed appointment's EMR publishes it and the row shows it shared`() {
        val completed = openAppointments().selectTab(1)
        AppDriver.tap(completed.rowOf("a5").findViewById(R.id.shareEmrBtn))
        pressDialogButton(DialogInterface.BUTTON_POSITIVE, "Yes")
        assertTrue(AppDriver.waitUntil {
            val row = completed.rowOf("a5")
            // rowOf is called anew on every pass because the list rebinds the row after the
            // change; a shared row shows the view button and hides the edit/share group.
            row.findViewById<View>(R.id.viewEmrBtn).isShown && !row.findViewById<View>(R.id.editShareGroup).isShown
        })
        // The server's copy of a5 has its medical record published.
        assertTrue(appointment("a5")["medical_record"].asJsonObject["is_published"].asBoolean)
    }

    @Test
    fun `an ongoing row opens patient info and the call with its ids, and its dialog's Firestore chat`() {
        // Granted before the taps below, as on a device where the person has already allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
        )
        FirebaseFirestore.getInstance().collection("dialogs").document("dialog-a4")
            .set(mapOf("users" to listOf("doctor-1", "patient-1"), "last_message" to "hello"))
        val tabs = openAppointments()
        val ongoing = tabs.page(0)
        AppDriver.tap(ongoing.rowOf("a4").findViewById(R.id.btn_call))
        assertTrue(AppDriver.waitUntil {
            // peekNextStartedActivity leaves the intent queued; nextStartedActivity on the next
            // line then takes it off the queue.
            shadowOf(home).peekNextStartedActivity()?.component?.className == VoipActivity::class.java.name
        })
        // The call screen itself is not launched here; only the appointment id in its intent is
        // checked.
        assertEquals("a4", shadowOf(home).nextStartedActivity.getStringExtra("appointment_id"))

        ongoing.pickInMenu("a4", R.id.menuChat)
        assertTrue(AppDriver.waitUntil {
            shadowOf(home).peekNextStartedActivity()?.component?.className == FSConversationActivity::class.java.name
        })
        // followStarted launches the chat activity from the queued intent, so its extras can be
        // read from the real activity.
        val chat = AppDriver.followStarted() as FSConversationActivity
        // The dialog extra is a serialized Dialogs whose documentId must match the document set
        // above.
        assertEquals("dialog-a4", (chat.intent.getSerializableExtra("dialog") as solmetia.model.Dialogs).documentId)

        AppDriver.tap(ongoing.rowOf("a4").findViewById(R.id.btnView))
        assertTrue(AppDriver.waitUntil { shownFragment<PatientInfoFragment>() != null })
        assertEquals("a4", shownFragment<PatientInfoFragment>()!!.requireArguments().getString("id"))
    }

    @Test
    fun `a completed row opens the EMR editor with its ids and an ongoing chat row its conversation`() {
        ConversationsService.createConversation("CH00000000000000000000000000000a3", listOf("doctor-1", "patient-3"))
        val tabs = openAppointments()
        AppDriver.tap(tabs.page(0).rowOf("a3").findViewById(R.id.chatButton))
        // opened() returns the ChatFragment's arguments; the Conversation under conversation-key
        // must carry the sid created above.
        assertEquals("CH00000000000000000000000000000a3", opened<ChatFragment>().getParcelable<Conversation>("conversation-key")!!.sId)
        // Bundle.get returns null for a key that is absent, which is how the adding case is
        // checked.
        val keys = listOf("appointment_id", "is_for_edit", "emr_id", "record_id")
        AppDriver.tap(tabs.selectTab(1).rowOf("a7").findViewById(R.id.addEmrBtn))
        // a7's add button opens the editor for adding: is_for_edit is false and neither an EMR id
        // nor a record id is passed.
        assertEquals(listOf("a7", false, null, null), opened<AddEmrFragment>().let { args -> keys.map { args.get(it) } })
        AppDriver.tap(tabs.page(1).rowOf("a5").findViewById(R.id.editEmrBtn))
        // a5's edit button opens the same editor for editing, with its EMR id e1 and record id r1.
        assertEquals(listOf("a5", true, "e1", "r1"), opened<AddEmrFragment>().let { args -> keys.map { args.get(it) } })
    }

    @Test
    fun `a completed row's menu chats in its conversation, and one without a conversation says chat is unavailable`() {
        // A conversation is created for a7 only, so a10's chat entry has none to open.
        ConversationsService.createConversation("CH00000000000000000000000000000a7", listOf("doctor-1", "patient-4"))
        val completed = openAppointments().selectTab(1)
        completed.pickInMenu("a10", R.id.menuChat)
        assertTrue(AppDriver.waitUntil {
            "Chat feature is not available for old appointments!" in AppDriver.visibleTexts(home.window.decorView)
        })
        completed.pickInMenu("a7", R.id.menuChat)
        // This path passes the sid as a string under conversationSid, not as the parcelable the
        // Ongoing chat button uses.
        assertEquals("CH00000000000000000000000000000a7", opened<ChatFragment>().getString("conversationSid"))
    }
}
