/*
 * Drives the doctor app's chat screens end to end under Robolectric. Each test seeds conversations
 * and messages through ConversationsService before signing in with AppDriver, moves HomeActivity
 * to the conversation list or one chat, and then waits for the UI or the service's state to
 * reflect an action. The helpers build on each other: openChat calls openChatTab and then taps the
 * matching row, and send, row and statusOf act on the ChatFragment it returns. A message's
 * delivery state is read as the drawable resource id that Robolectric recorded for its row's
 * status image.
 */
package com.jalreren.doctor

import android.app.Activity
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalreren.R as BaseR
import com.jalreren.common_features.chat.ChatFragment
import com.jalreren.doctor.ui.chat.list.ConversationFragment
import com.jalreren.doctor.ui.home.HomeActivity
import com.twilio.conversations.ConversationsService
import android.content.Intent
import android.widget.ImageView
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import com.jalreren.FcmPushService
import com.zhihu.matisse.Matisse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import com.jalreren.twilio_conversation.R as ChatR
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatTest : AppTest() {

    private val a4 = "CH00000000000000000000000000000a4" // doctor-1 with patient-1 (Aung Aung), ongoing
    private val a3 = "CH00000000000000000000000000000a3" // doctor-1 with patient-3 (Kyaw Kyaw), ongoing

    /** The backend opens the appointments' conversations; the patients wrote first. */
    private fun seedChats() {
        ConversationsService.createConversation(a4, listOf("doctor-1", "patient-1"))
        // Each conversation starts with exactly one patient message, so that message has index 0;
        // the typing test expects the doctor's read index to become 0 once the chat is opened.
        ConversationsService.sendMessage(a4, "patient-1", "Hello doctor")
        ConversationsService.createConversation(a3, listOf("doctor-1", "patient-3"))
        ConversationsService.sendMessage(a3, "patient-3", "My arms itch")
    }

    /**
     * Reads the texts of the whole window, not one fragment, so bottom-navigation labels and any
     * other fragment's texts are included.
     */
    private fun HomeActivity.texts() = AppDriver.visibleTexts(window.decorView)

    /**
     * Searches only the fragments held directly by the activity's manager, not child fragments,
     * and returns null while none of type F is visible.
     */
    private inline fun <reified F : Fragment> HomeActivity.shown(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isVisible }

    /**
     * Setting selectedItemId selects the chat tab the same way a tap would, but the fragment may
     * show later, so the wait is needed before shown() is read.
     */
    private fun HomeActivity.openChatTab(): ConversationFragment {
        findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.navChat
        assertTrue(AppDriver.waitUntil { shown<ConversationFragment>() != null })
        return shown()!!
    }

    @Test
    fun `the chat tab lists the doctor's conversations with the patient, last message and unread count`() {
        seedChats()
        val home = AppDriver.signIn()
        home.openChatTab()
        // The first argument is the failure message, so a failing run prints the texts the window
        // actually showed.
        assertTrue(home.texts().toString(), AppDriver.waitUntil { home.texts().containsAll(listOf("Aung Aung", "Hello doctor", "Kyaw Kyaw", "My arms itch")) })
    }

    private fun HomeActivity.openChat(name: String): ChatFragment {
        openChatTab()
        // The list fills in asynchronously, so its rows are read only after the name is on screen.
        assertTrue(AppDriver.waitUntil { texts().contains(name) })
        val list = findViewById<RecyclerView>(R.id.conversationRV)
        // Only rows currently laid out are children of the RecyclerView; a conversation scrolled
        // out of view would make first throw.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { name in AppDriver.visibleTexts(it) }
        AppDriver.tap(row)
        assertTrue(AppDriver.waitUntil { shown<ChatFragment>() != null })
        return shown()!!
    }

    private fun ChatFragment.texts() = AppDriver.visibleTexts(requireView())

    /**
     * No wait happens here; callers poll the service or the row for the outcome.
     */
    private fun ChatFragment.send(text: String) {
        requireView().findViewById<EditText>(BaseR.id.edtMsg).setText(text)
        AppDriver.tap(requireView().findViewById(BaseR.id.btnSendMessage))
    }

    /** The message row (of the chat list) that shows [text]. */
    private fun ChatFragment.row(text: String): View? {
        val list = requireView().findViewById<RecyclerView>(BaseR.id.messagesRV)
        // Returns null until a laid-out row shows the text, which lets callers poll with
        // waitUntil.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in AppDriver.visibleTexts(it) }
    }

    /**
     * Yields the resource id the status icon was created from, or null if the row, the icon or its
     * drawable is missing yet.
     */
    private fun ChatFragment.statusOf(text: String): Int? =
        row(text)?.findViewById<ImageView>(ChatR.id.imageView2)?.drawable?.let { shadowOf(it).createdFromResId }

    @Test
    fun `a conversation opens with its messages, and a sent text goes from delivered to seen`() {
        seedChats()
        val chat = AppDriver.signIn().openChat("Aung Aung")
        assertTrue(chat.texts().toString(), AppDriver.waitUntil { "Hello doctor" in chat.texts() })
        chat.send("Take some rest")
        // The service is checked first so that the icon checks that follow concern a message that
        // actually reached the conversation.
        assertTrue(AppDriver.waitUntil { ConversationsService.messages(a4).any { it.body == "Take some rest" } })
        assertTrue(AppDriver.waitUntil { chat.statusOf("Take some rest") == ChatR.drawable.ic_chat_status_sent })
        // Moving the patient's read index to the newest message's index is what should turn the
        // sent icon into the seen icon.
        ConversationsService.setLastReadMessageIndex(a4, "patient-1", ConversationsService.messages(a4).last().index)
        assertTrue(AppDriver.waitUntil { chat.statusOf("Take some rest") == ChatR.drawable.ic_baseline_remove_red_eye_24 })
    }

    @Test
    fun `the chat shows the patient's typing and last active time, and marks messages read`() {
        seedChats()
        val chat = AppDriver.signIn().openChat("Aung Aung")
        // Only the prefix is matched, so the exact time shown does not affect the result.
        assertTrue(chat.texts().toString(), AppDriver.waitUntil { chat.texts().any { it.startsWith("Last seen 20") } })
        // Opening the chat should mark the patient's single message, index 0, as read by the
        // doctor.
        assertTrue(AppDriver.waitUntil { ConversationsService.lastReadMessageIndex(a4, "doctor-1") == 0L })
        ConversationsService.startTyping(a4, "patient-1")
        assertTrue(AppDriver.waitUntil { "typing..." in chat.texts() })
    }

    @Test
    fun `a picked image is uploaded and shown in the chat, and one that fails to send shows it failed`() {
        seedChats()
        val home = AppDriver.signIn()
        val chat = home.openChat("Aung Aung")
        // Taps attach, takes the activity the chat started for a result, checks it is a content
        // picker, and answers it with the path of a small temp file under Matisse's selection-path
        // extra.
        fun pick() {
            AppDriver.tap(chat.requireView().findViewById(BaseR.id.btnAttachment))
            val request = shadowOf(home).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            val picked = File.createTempFile("xray", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, arrayListOf(picked.path)))
        }
        val list = chat.requireView().findViewById<RecyclerView>(BaseR.id.messagesRV)
        // Image message rows are told apart from text rows by having an underlayView; each is
        // reported as its status icon's resource id, or null.
        fun imageStatuses() = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(ChatR.id.underlayView) != null }
            .map { row -> row.findViewById<ImageView>(ChatR.id.imageView2).drawable?.let { shadowOf(it).createdFromResId } }
        // With the doctor removed from the conversation, the first upload is expected to fail,
        // leaving a single image row with the cancel icon.
        ConversationsService.removeParticipant(a4, "doctor-1")
        pick()
        assertTrue(AppDriver.waitUntil { imageStatuses() == listOf(ChatR.drawable.ic_baseline_cancel_24) })
        // After the doctor is added back, a second pick must reach the service as a message by the
        // doctor that carries media.
        ConversationsService.addParticipant(a4, "doctor-1")
        pick()
        assertTrue(AppDriver.waitUntil { ConversationsService.messages(a4).any { it.author == "doctor-1" && it.mediaSids.isNotEmpty() } })
    }

    @Test
    fun `a message that fails to send offers retry, which sends it`() {
        seedChats()
        val chat = AppDriver.signIn().openChat("Aung Aung")
        // Removing the doctor makes the next send fail, which is what brings up the retry button.
        ConversationsService.removeParticipant(a4, "doctor-1")
        chat.send("Are you there?")
        assertTrue(chat.texts().toString(), AppDriver.waitUntil { chat.row("Are you there?")?.findViewById<View>(ChatR.id.tryAgainBtn)?.isShown == true })
        // The error text is searched across the activity's whole window rather than only the
        // fragment's view.
        assertTrue(AppDriver.waitUntil { "Message could not be sent" in AppDriver.visibleTexts(chat.requireActivity().window.decorView) })
        // The doctor must be a participant again before retry is tapped, or the retry would fail
        // as well.
        ConversationsService.addParticipant(a4, "doctor-1")
        AppDriver.tap(chat.row("Are you there?")!!.findViewById(ChatR.id.tryAgainBtn))
        assertTrue(AppDriver.waitUntil { ConversationsService.messages(a4).any { it.body == "Are you there?" } })
    }

    @Test
    fun `in the doctor app a closed chat window keeps the input open`() {
        // Only this conversation exists, since seedChats is not called.
        ConversationsService.createConversation("CH00000000000000000000000000000a5", listOf("doctor-1", "patient-2"))
        ConversationsService.sendMessage("CH00000000000000000000000000000a5", "patient-2", "Thank you")
        val chat = AppDriver.signIn().openChat("Su Su")
        assertTrue(AppDriver.waitUntil { "Thank you" in chat.texts() })
        // The condition never holds, so this only lets time pass up to the limit; its result is
        // ignored. Any delayed closing of the input gets the chance to happen before the checks.
        AppDriver.waitUntil(2_000) { false }
        assertFalse(chat.requireView().findViewById<View>(BaseR.id.invalidTV12).isShown)
        assertTrue(chat.requireView().findViewById<View>(BaseR.id.btnSendMessage).isEnabled)
    }

    @Test
    fun `the list counts messages the doctor has not read yet`() {
        seedChats()
        // With the doctor's read index at 0, the two messages that follow are unread, so the row
        // should show 2; one more message raises it to 3.
        ConversationsService.setLastReadMessageIndex(a4, "doctor-1", 0)
        ConversationsService.sendMessage(a4, "patient-1", "Are you there?")
        ConversationsService.sendMessage(a4, "patient-1", "Please answer")
        val home = AppDriver.signIn()
        home.openChatTab()
        assertTrue(home.texts().toString(), AppDriver.waitUntil { home.texts().containsAll(listOf("Please answer", "2")) })
        ConversationsService.sendMessage(a4, "patient-1", "Hello?")
        assertTrue(home.texts().toString(), AppDriver.waitUntil { home.texts().containsAll(listOf("Hello?", "3")) })
    }

    @Test
    fun `sign-in binds the chat to FCM, and a message while in the background posts a notification`() {
        seedChats()
        AppDriver.signIn()
        // Signing in is expected to register at least one FCM token for the doctor with the
        // service.
        assertTrue(AppDriver.waitUntil { ConversationsService.fcmTokens("doctor-1").isNotEmpty() })
        ConversationsService.sendMessage(a4, "patient-1", "I feel worse")
        // The push for the new message is taken from the service's record, not delivered by FCM,
        // and is handed to FcmPushService by hand after the app goes to the background.
        val push = ConversationsService.pushes.last { it.identity == "doctor-1" }
        AppDriver.background()
        val service = Robolectric.buildService(FcmPushService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(push.data))
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java))
        // Notifications are matched by their text, so any other notification in the manager is
        // ignored.
        fun posted() = notifications.allNotifications.filter { it.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)?.toString() == "I feel worse" }
        assertTrue(AppDriver.waitUntil { posted().isNotEmpty() })
        // The notification's content intent is opened through its saved intent to check where
        // tapping would lead.
        val tap = shadowOf(posted().single().contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, tap.component?.className)
        // Comparing both extras as one pair reports both values in a single failure message.
        assertEquals("new_message" to a4, tap.getStringExtra("action_type") to tap.getStringExtra("conversationSid"))
    }
}
