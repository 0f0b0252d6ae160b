/*
 * Tests the notifications tab and the push notifications the app posts. The tab's data comes from
 * the local backend, whose notification list the test reaches by reflection to add, remove or
 * check entries as the server would. The tab's two SubNotificationFragment pages are read through
 * their drawn rows, their adapter items, and the background colour that marks unread rows. Push
 * tests build FcmPushService, hand it a RemoteMessage, take the one new notification from the
 * shadow NotificationManager, and send its content intent to see which HomeActivity tab opens.
 */
package com.jalreren.doctor

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.jalreren.FcmPushService
import com.jalreren.common_features.chat.ChatFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.jalreren.doctor.domain.models.notifictation.NotificationDomainModel
import com.jalreren.doctor.features.appointment.presentation.ui.AppointmentTabsFragment
import com.jalreren.doctor.ui.home.HomeActivity
import com.jalreren.doctor.ui.home.fragment.notification.NotificationFragment
import com.jalreren.doctor.ui.home.fragment.notification.sub.SubNotificationFragment
import com.twilio.conversations.ConversationsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rest.RestServer
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class NotificationsTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun signIn(): HomeActivity {
        // Anything else the sign-in started is emptied from the application's queue just below.
        // Later followStarted calls in open then see only activities the test causes.
        val home = AppDriver.signIn()
        // Drops what home asked for besides (the battery settings screen).
        while (shadowOf(app).nextStartedActivity != null) Unit
        return home
    }

    /** The backend's notification table (the seed's n1-n5 for doctor-1), to change as the server would. */
    @Suppress("UNCHECKED_CAST")
    private fun serverNotifications(): MutableList<JsonObject> {
        // Reads RestServer's private state field from the running server, then that object's
        // notifications list. The list is returned itself, not copied, so edits reach the next
        // request the app makes.
        val state = RestServer::class.java.getDeclaredField("state").apply { isAccessible = true }.get(AppDriver.server)!!
        return state.javaClass.getDeclaredField("notifications").apply { isAccessible = true }.get(state) as MutableList<JsonObject>
    }

    /**
     * Adds an unread appointment notification for doctor-1, sent minutesAgo earlier as an ISO
     * instant string. For example, 60 gives a time one hour back.
     */
    private fun serverSends(id: String, body: String, minutesAgo: Long) = serverNotifications().add(JsonObject().apply {
        addProperty("_id", id); addProperty("recipient", "doctor-1"); addProperty("notification_type", "appointment")
        addProperty("title", "New appointment"); addProperty("body", body); addProperty("image_url", "")
        addProperty("sent_by", "u1"); addProperty("is_read", false)
        addProperty("sent", Instant.now().minusSeconds(minutesAgo * 60).toString())
    })

    /**
     * Returns null when there is no badge or it is hidden, so a wait on a number also requires the
     * badge to show.
     */
    private fun HomeActivity.badge(): Int? =
        findViewById<BottomNavigationView>(R.id.bottomNav).getBadge(R.id.actionNotification)?.takeIf { it.isVisible }?.number

    /** Opens the notifications tab; its pages are the appointment list, then the missed-call list. */
    private fun HomeActivity.openNotifications(): List<SubNotificationFragment> {
        AppDriver.tap(findViewById(R.id.actionNotification))
        val tab = supportFragmentManager.fragments.filterIsInstance<NotificationFragment>().single()
        // The pages are created after the tab opens, so the count of 2 is polled. The cast below
        // fails if either page is another fragment type.
        assertTrue(AppDriver.waitUntil { tab.childFragmentManager.fragments.size == 2 })
        return tab.childFragmentManager.fragments.map { it as SubNotificationFragment }
    }

    private fun SubNotificationFragment.list() = requireView().findViewById<RecyclerView>(R.id.reminderRV)

    private fun SubNotificationFragment.rows(): List<View> = list().let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /**
     * Each drawn row becomes one string of its visible texts joined by spaces.
     */
    private fun SubNotificationFragment.texts() = rows().map { AppDriver.visibleTexts(it).joinToString(" ") }

    @Suppress("UNCHECKED_CAST")
    private fun SubNotificationFragment.first() =
        (list().adapter as AsyncListDifferDelegationAdapter<NotificationDomainModel>).items.firstOrNull()

    /**
     * Unread and read rows are told apart by their plain background colour; the cast fails if the
     * background is not a ColorDrawable.
     */
    private fun View.colour() = (background as ColorDrawable).color

    private fun colour(res: Int) = ContextCompat.getColor(app, res)

    @Test
    fun `the notifications tab lists each type and reading an unread one drops the badge`() {
        val home = signIn()
        // The seed has three unread notifications for doctor-1.
        assertTrue(AppDriver.waitUntil { home.badge() == 3 })
        val (appointments, missedCalls) = home.openNotifications()
        // The appointment page shows three rows and the missed-call page two, each page holding
        // only its own type.
        assertTrue(AppDriver.waitUntil { appointments.rows().size == 3 && missedCalls.rows().size == 2 })
        assertEquals(listOf("Aung Aung booked a chat appointment.", "Your appointment with Kyaw Kyaw starts soon.",
            "Su Su booked a voice appointment."), appointments.texts())
        // A missed call reads as who called and when.
        assertTrue(missedCalls.texts().toString(), missedCalls.texts()[0].matches(Regex("You missed a call from Aung Aung at \\d+:\\d\\d [AP]M")))
        val first = appointments.rows()[0]
        // An unread row uses primary90Percent. Tapping it must turn it white, drop the badge by
        // one, and store is_read true for n1 on the server.
        assertEquals(colour(R.color.primary90Percent), first.colour())
        AppDriver.tap(first)
        assertTrue(AppDriver.waitUntil { home.badge() == 2 })
        assertEquals(colour(R.color.white), appointments.rows()[0].colour())
        assertTrue(serverNotifications().single { it["_id"].asString == "n1" }["is_read"].asBoolean)
    }

    @Test
    fun `after the screen turns the tabs come back, each notification page with its own type`() {
        val home = signIn()
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.navAppointment
        assertTrue(AppDriver.waitUntil { home.supportFragmentManager.fragments.any { it is AppointmentTabsFragment && it.isVisible } })
        home.openNotifications()
        // The activity is recreated as on a rotation. The restored tab must again hold two pages,
        // with the second still showing only missed calls.
        val turned = AppDriver.recreate(home)
        val tab = turned.supportFragmentManager.fragments.filterIsInstance<NotificationFragment>().single()
        assertTrue(AppDriver.waitUntil { tab.isVisible && tab.childFragmentManager.fragments.size == 2 })
        val (appointments, missedCalls) = tab.childFragmentManager.fragments.map { it as SubNotificationFragment }
        assertTrue(AppDriver.waitUntil { appointments.rows().size == 3 && missedCalls.rows().size == 2 })
        assertTrue(missedCalls.texts().all { it.startsWith("You missed a call from") })
    }

    @Test
    fun `the list loads the next page at the end and starts again on pull`() {
        // The 25 added here plus the three seeded appointment notifications give the 28 expected
        // below.
        repeat(25) { serverSends("p$it", "Booking $it", 60L + it) }
        val home = signIn()
        val appointments = home.openNotifications()[0]
        // The first page holds 20. Scrolling to its last row loads the other 8, and scrolling to
        // the 28th row asks for nothing more.
        assertTrue(AppDriver.waitUntil { appointments.list().adapter?.itemCount == 20 })
        appointments.list().scrollToPosition(19)
        assertTrue(AppDriver.waitUntil { appointments.list().adapter?.itemCount == 28 })
        // Past the last page, scrolling asks for no more.
        appointments.list().scrollToPosition(27)
        // A never-true condition waits the full second, giving any extra page load time to show
        // before the count is checked.
        AppDriver.waitUntil(1_000) { false }
        assertEquals(28, appointments.list().adapter?.itemCount)

        // A notification sent now must be the first item after the refresh, and the spinner must
        // have stopped.
        serverSends("new", "Hla Hla booked a video appointment.", 0)
        val refresher = appointments.requireView().findViewById<SwipeRefreshLayout>(R.id.refresher)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresher) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Back to the first page, with what came since on top.
        assertTrue(AppDriver.waitUntil { appointments.first()?.body == "Hla Hla booked a video appointment." })
        assertFalse(refresher.isRefreshing)
    }

    @Test
    fun `a mark-read the server refuses shows on its row`() {
        val home = signIn()
        val appointments = home.openNotifications()[0]
        assertTrue(AppDriver.waitUntil { appointments.rows().size == 3 })
        // Removing n3 from the server list makes the app's mark-read fail for the tapped second
        // row, which must then keep the unread colour.
        serverNotifications().removeIf { it["_id"].asString == "n3" } // withdrawn on the server meanwhile
        val row = appointments.rows()[1]
        AppDriver.tap(row)
        assertTrue(AppDriver.waitUntil { row.colour() == colour(R.color.primary90Percent) })
        // The badge shows the server's unread count again (n1, n4).
        assertTrue(AppDriver.waitUntil { home.badge() == 2 })
    }

    /** Delivers a data push as Firebase would, and returns what the doctor sees in the shade. */
    private fun push(vararg data: Pair<String, String>): Notification {
        // The shade's list is taken before the push, so the new notification is found as the
        // difference. single fails if the push posted none or several.
        val shade = shadowOf(app.getSystemService(NotificationManager::class.java))
        val before = shade.allNotifications
        // Robolectric builds and creates the service, and its message handler is called directly
        // with the data map.
        val service = Robolectric.buildService(FcmPushService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf(*data)))
        assertTrue(AppDriver.waitUntil { shade.allNotifications.size > before.size })
        return (shade.allNotifications - before.toSet()).single()
    }

    /** Taps the notification and follows to the screen it opens. */
    private fun open(notification: Notification): HomeActivity {
        // Sending the content intent starts the activity it holds; followStarted returns it, and
        // the cast fails if it is not HomeActivity.
        notification.contentIntent.send()
        return AppDriver.followStarted() as HomeActivity
    }

    private fun HomeActivity.selectedTab() = findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId

    @Test
    fun `a reminder push posts a notification that opens the appointments tab`() {
        signIn()
        val n = push("twi_title" to "Appointment Reminder", "twi_body" to "Your appointment with Kyaw Kyaw starts soon.")
        // The reminder is posted on NOTIFY_CHANNEL with title and text from twi_title and
        // twi_body. Its intent targets this app's package with action_type reminder.
        assertEquals("NOTIFY_CHANNEL", n.channelId)
        assertEquals("Appointment Reminder", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your appointment with Kyaw Kyaw starts soon.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val intent: Intent = shadowOf(n.contentIntent).savedIntent
        assertEquals(app.packageName, intent.component!!.packageName)
        assertEquals("reminder", intent.getStringExtra("action_type"))
        assertEquals(R.id.navAppointment, open(n).selectedTab())
    }

    @Test
    fun `a new-appointment push opens home, and a chat push the conversation`() {
        signIn()
        val booked = push("twi_title" to "New Appointment!", "twi_body" to "Aung Aung booked a chat appointment.")
        // A new-appointment push carries action_type appointment and opens on the home tab.
        assertEquals("appointment", shadowOf(booked.contentIntent).savedIntent.getStringExtra("action_type"))
        assertEquals(R.id.navHome, open(booked).selectedTab())

        // A new_message push carries the conversation sid. The opened home must select the chat
        // tab and show a ChatFragment whose conversationSid argument is that sid.
        val sid = ConversationsService.createConversation(identities = listOf("doctor-1", "patient-1"))
        ConversationsService.sendMessage(sid, "patient-1", "Hello doctor")
        val message = push("twi_message_type" to "twilio.conversations.new_message", "conversation_sid" to sid,
            "twi_title" to "Aung Aung", "twi_body" to "Hello doctor")
        val home = open(message)
        assertEquals(R.id.navChat, home.selectedTab())
        val chat = home.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        assertEquals(sid, chat.requireArguments().getString("conversationSid"))
    }
}
