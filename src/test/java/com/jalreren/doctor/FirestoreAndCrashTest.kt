/*
 * Drives the doctor app's Firestore chat and its crash screen end to end under Robolectric.
 * Helpers write dialog and message documents straight into FirebaseFirestore, open the
 * conversation screen, and read back both the list the adapter holds and the texts actually drawn.
 * Most tests seed data, sign in through AppDriver, and open the chat either from the appointments
 * tab menu or with an intent built from getDialogDocumentById; they then compare the screen with
 * the stored documents. settle is the polling step throughout. The crash test calls the installed
 * default uncaught-exception handler and restores it, and the killed-process record, in finally.
 */
package com.jalreren.doctor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.FirebaseFirestore
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.jalreren.R as BaseR
import com.jalreren.doctor.features.appointment.bottomsheet.AppointmentBottomSheet
import com.jalreren.doctor.features.appointment.presentation.types.AppointmentItem
import com.jalreren.doctor.features.appointment.presentation.ui.AppointmentTabsFragment
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd
import com.jalreren.doctor.features.appointment.sub_appointment.SubAppointmentFragment
import com.jalreren.doctor.ui.auth.firebase_email.MailLoginActivity
import com.jalreren.doctor.ui.firestore.FSConversationActivity
import com.jalreren.doctor.ui.splash.LandingActivity
import com.jalreren.exception.ErrorActivity
import com.jalreren.module_chat.model.ds.FSMessageViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import solmetia.usecase.getDialogDocumentById
import java.io.ByteArrayInputStream
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FirestoreAndCrashTest : AppTest() {

    /**
     * A getter rather than a stored field, so each use asks FirebaseFirestore.getInstance() again
     * instead of keeping one instance on the test object.
     */
    private val store get() = FirebaseFirestore.getInstance()

    /** Like AppDriver.waitUntil, but lets the clock move on so views are laid out between checks. */
    private fun settle(done: () -> Boolean): Boolean = AppDriver.waitUntil {
        // Advancing the looper inside the condition lets posted callbacks and layout passes run
        // before done() is checked. Without it, a check could keep seeing the state from before
        // the last UI update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /**
     * Writes a dialog whose users list has doctor-1 first and the given patient second. The
     * patient's display name is built as "Patient <id>", which the first test looks for on screen.
     */
    private fun seedDialog(id: String, patient: String) {
        store.collection("dialogs").document(id).set(mapOf(
            "created" to Date(), "updated" to Date(), "last_message" to "",
            "users" to listOf(
                mapOf("userid" to "doctor-1", "name" to "Dr. Aung", "avatar" to ""),
                mapOf("userid" to patient, "name" to "Patient $patient", "avatar" to "")
            )
        ))
    }

    /**
     * created and updated are set minutesAgo before now, so minutesAgo 5 gives now minus 300,000
     * ms and larger values are older. deliver and seen both start as a list holding one empty
     * string, which the seen test expects to stay unchanged on the doctor's own message.
     */
    private fun seedMessage(dialog: String, id: String, from: String, text: String, minutesAgo: Long) {
        val at = Date(System.currentTimeMillis() - minutesAgo * 60_000)
        store.collection("dialogs/$dialog/messages").document(id).set(mapOf(
            "body" to mapOf("content" to mapOf("text" to text, "image" to ""), "type" to "text",
                "status" to mapOf("deliver" to listOf(""), "seen" to listOf(""))),
            "created" to at, "updated" to at, "user_id" to from
        ))
    }

    /**
     * Maps every message document in the subcollection to its data. The result is read right after
     * get() with no wait, and !! fails the test if there is none.
     */
    private fun messages(dialog: String) =
        store.collection("dialogs/$dialog/messages").get().result!!.map { it.data!! }

    /**
     * Follows a dotted path through nested maps: "body.content.text" goes to body, then content,
     * then text. A step that is not a map, or a missing key, yields null instead of throwing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.at(path: String): Any? =
        path.split('.').fold(this as Any?) { v, k -> (v as? Map<String, Any?>)?.get(k) }

    /** Opens the conversation of a dialog as the app hands it over: the Dialogs read by getDialogDocumentById. */
    private fun openConversation(dialogId: String): FSConversationActivity {
        // The holder returned here fills its value in later, so the test waits for a non-null
        // value before passing it on as the DIALOG_KEY extra.
        val dialog = getDialogDocumentById(dialogId)
        assertTrue(settle { dialog.value != null })
        val intent = Intent(RuntimeEnvironment.getApplication(), FSConversationActivity::class.java)
            .putExtra(FSConversationActivity.DIALOG_KEY, dialog.value)
        return AppDriver.launch(FSConversationActivity::class.java, intent)
    }

    /**
     * Reads the adapter's current list rather than the drawn rows, so it sees messages even before
     * layout. The cast expects messagesRV to hold a ListAdapter of FSMessageViewData.
     */
    private fun FSConversationActivity.shown(): List<FSMessageViewData> =
        (findViewById<RecyclerView>(BaseR.id.messagesRV).adapter as androidx.recyclerview.widget.ListAdapter<*, *>)
            .currentList.map { it as FSMessageViewData }

    private fun FSConversationActivity.texts() = AppDriver.visibleTexts(window.decorView)

    @Test
    fun `an ongoing appointment's dialog opens the Firestore chat, where the doctor reads and sends`() {
        // Seeded before sign-in so the message already exists when the chat screen first loads.
        seedDialog("dialog-a4", "patient-1")
        seedMessage("dialog-a4", "m1", "patient-1", "My head still hurts", 5)
        val home = AppDriver.signIn()
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.navAppointment
        var ongoing: SubAppointmentFragment? = null
        assertTrue(settle {
            // Walks into each AppointmentTabsFragment's child fragments and picks the page whose
            // KEY argument is "2" and whose view exists. The view check matters because
            // requireView is called on that page next.
            ongoing = home.supportFragmentManager.fragments.filterIsInstance<AppointmentTabsFragment>()
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<SubAppointmentFragment>()
                .firstOrNull { it.arguments?.getString(SubAppointmentFragment.KEY) == "2" && it.view != null }
            ongoing != null
        })
        // The a4 row (a video appointment with a dialog): its menu's "chat with patient" entry.
        var row: View? = null
        assertTrue(settle {
            val list = ongoing!!.requireView().findViewById<RecyclerView>(R.id.appointmentRV)
            @Suppress("UNCHECKED_CAST")
            val items = (list.adapter as AsyncListDifferDelegationAdapter<AppointmentItem>).items.orEmpty()
            // Matches drawn rows to items through their adapter position, since only laid-out
            // children can be tapped. row stays null until the a4 item is bound to a visible
            // child.
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull {
                (items.getOrNull(list.getChildAdapterPosition(it)) as? AppointmentVd)?.id == "a4"
            }
            row != null
        })
        AppDriver.tap(row!!.findViewById(R.id.btnMore))
        // The bottom sheet is added to the page's child fragment manager under its TAG, so it is
        // looked up there and not on the activity.
        val menu = ongoing!!.childFragmentManager.findFragmentByTag(AppointmentBottomSheet.TAG)!!
        AppDriver.tap(menu.requireView().findViewById(R.id.menuChat))
        val chat = AppDriver.reach(FSConversationActivity::class.java)

        // The adapter is checked first, then the drawn text, so a failure shows whether the
        // message never arrived or just was not rendered yet.
        assertTrue(settle { chat.shown().any { it.text == "My head still hurts" } })
        assertTrue(settle { "My head still hurts" in chat.texts() })
        assertTrue("Patient patient-1" in chat.texts())
        // actionView119 is the input area that the closed-chat test expects hidden; here it must
        // be shown before typing.
        assertTrue(settle { chat.findViewById<View>(BaseR.id.actionView119).isShown })
        chat.findViewById<EditText>(BaseR.id.edtMsg).setText("Take a rest and drink water")
        AppDriver.tap(chat.findViewById(BaseR.id.btnSendMessage))
        assertTrue(settle { chat.shown().any { it.text == "Take a rest and drink water" } })
        assertTrue(settle { "Take a rest and drink water" in chat.texts() })
        assertEquals("", chat.findViewById<EditText>(BaseR.id.edtMsg).text.toString())
        // single also proves the send wrote exactly one document from doctor-1, since the seeded
        // message is from patient-1.
        val sent = messages("dialog-a4").single { it["user_id"] == "doctor-1" }
        assertEquals("text", sent.at("body.type"))
        assertEquals("Take a rest and drink water", sent.at("body.content.text"))
        // The newest message is at position 0 (the bottom of the reversed list).
        assertEquals("Take a rest and drink water", chat.shown().first().text)
    }

    @Test
    fun `a picked image is uploaded and sent as an image message`() {
        // No messages are seeded, so the image send creates the only message in both the list and
        // the store, and single works below.
        seedDialog("dialog-a4", "patient-1")
        AppDriver.signIn()
        val chat = openConversation("dialog-a4")
        val picked = Uri.parse("content://com.example.gallery/images/7")
        // The shadow content resolver answers reads of the picked URI with these four bytes, which
        // is the content the upload then sends.
        shadowOf(chat.contentResolver).registerInputStream(picked, ByteArrayInputStream(byteArrayOf(1, 2, 3, 4)))
        AppDriver.tap(chat.findViewById(BaseR.id.btnAttachment))
        // The attachment button starts an activity for result. The test takes that intent, checks
        // it is a GET_CONTENT pick, and feeds RESULT_OK with the picked URI back, as if the user
        // had chosen it.
        val pick = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))

        assertTrue(settle { chat.shown().any { it.type == "image" } })
        val image = chat.shown().single()
        // The image field must be a URL under the local server's files/ path, showing the upload
        // finished before the message was written. The URL itself is the assertion's failure note.
        assertTrue(image.image, image.image.startsWith(AppDriver.server.baseUrl + "files/"))
        assertEquals(3, image.viewType) // an outgoing image row
        val stored = messages("dialog-a4").single()
        assertEquals("image", stored.at("body.type"))
        assertEquals(image.image, stored.at("body.content.image"))
        assertEquals("", stored.at("body.content.text"))
    }

    @Test
    fun `the patient's unread messages are marked seen by the doctor, live, and the doctor's own are not`() {
        seedDialog("dialog-a4", "patient-1")
        seedMessage("dialog-a4", "m1", "patient-1", "Hello doctor", 10)
        seedMessage("dialog-a4", "m2", "doctor-1", "Hello, how are you?", 5)
        AppDriver.signIn()
        val chat = openConversation("dialog-a4")
        // Reads the nested seen list straight from the stored document by its dotted field path.
        fun seen(id: String) = store.collection("dialogs/dialog-a4/messages").document(id).get().result!!.get("body.status.seen")

        // Opening the chat alone must replace the patient message's seen list with doctor-1. The
        // doctor's own m2 keeps its seeded list holding one empty string.
        assertTrue(settle { seen("m1") == listOf("doctor-1") })
        assertEquals(listOf(""), seen("m2"))
        // m3 is written after the screen is open, so its seen update proves the marking follows
        // live changes and not only the first load.
        seedMessage("dialog-a4", "m3", "patient-1", "Not well", 0)
        assertTrue(settle { seen("m3") == listOf("doctor-1") })
        // The view data's status becomes "seen" for the patient's message, while the doctor's own
        // m2 has an empty status.
        assertTrue(settle { chat.shown().singleOrNull { it.messageId == "m3" }?.status == "seen" })
        assertTrue(chat.shown().single { it.messageId == "m2" }.status.isEmpty())
    }

    @Test
    fun `a chat whose appointment is not in its time says the chat is closed and hides the input`() {
        // patient-2's appointment (a2) starts tomorrow.
        seedDialog("dialog-a2", "patient-2")
        AppDriver.signIn()
        val chat = openConversation("dialog-a2")
        assertTrue(settle { "The chat time of this appointment is closed" in chat.texts() })
        // Besides the notice, the input area is hidden and the send button is disabled, so nothing
        // can be sent.
        assertFalse(chat.findViewById<View>(BaseR.id.actionView119).isShown)
        assertFalse(chat.findViewById<View>(BaseR.id.btnSendMessage).isEnabled)
    }

    @Test
    fun `an uncaught exception shows the crash screen, whose OK restarts the app at its launcher`() {
        // The handler in place before the test is kept so finally can put it back; otherwise later
        // tests would still be routed through whatever this test leaves installed.
        val before = Thread.getDefaultUncaughtExceptionHandler()
        try {
            AppDriver.launch(MailLoginActivity::class.java)
            // The handler in place after launch is called directly instead of throwing, so the
            // test thread keeps running. !! fails if no default handler is set.
            Thread.getDefaultUncaughtExceptionHandler()!!
                .uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
            // Robolectric only records the kill of the own process.
            assertTrue(ShadowProcess.wasKilled(Process.myPid()))
            // The next started activity must be the crash screen; the cast fails if it is anything
            // else.
            val error = AppDriver.followStarted() as ErrorActivity
            val texts = AppDriver.visibleTexts(error.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Oops!", "Something went wrong", "OK")))
            assertTrue(texts.any { it.startsWith("The app stopped unexpectedly") })
            assertTrue(error.findViewById<View>(BaseR.id.imgv_image).isShown)

            // OK must start the launcher entry, checked by component, MAIN action and LAUNCHER
            // category, and it must finish the crash screen.
            AppDriver.tap(error.findViewById<Button>(BaseR.id.btn_okay))
            val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(LandingActivity::class.java.name, restart.component?.className)
            assertEquals(Intent.ACTION_MAIN, restart.action)
            assertTrue(restart.hasCategory(Intent.CATEGORY_LAUNCHER))
            assertTrue(error.isFinishing)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
            // Clears Robolectric's record of killed processes so a later wasKilled check starts
            // from none.
            ShadowProcess.clearKilledProcesses()
        }
    }
}
