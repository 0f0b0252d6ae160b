/*
 * Covers the doctor's home screen: the pending-request list with its accept and reject buttons,
 * the carousel and shortcuts, pull to refresh, the bottom navigation badges, push intents, and the
 * online-status report. Each test signs in through the local helper, which waits until the home
 * list has loaded. The tests then act on views and check both the screen and the backend. api
 * reaches the backend from the side with a separate OkHttp client and its own bearer token, so a
 * test can read booking status or change appointments behind the app's back. Tests that stop the
 * server start it again in finally.
 */
package com.jalreren.doctor

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.jalreren.common_features.chat.ChatFragment
import com.jalreren.doctor.ui.all_emr.AllEmrFragment
import com.jalreren.doctor.ui.home.HomeActivity
import com.jalreren.doctor.ui.home.fragment.home.HomeFragment
import com.jalreren.doctor.ui.userguide.list.UserGuideListFragment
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {

    /** Signs the seeded doctor in by e-mail and follows the app to its home screen. */
    private fun signIn(): HomeActivity {
        // Waits for a name from the seeded pending requests, so the home list has loaded before a
        // test taps rows.
        return AppDriver.signIn().also { home -> assertTrue(AppDriver.waitUntil { home.texts().contains("Aung Aung") }) }
    }

    /** A call to the backend as someone else (another device), e.g. the doctor on the web. */
    private fun api(method: String, path: String, body: String? = null, token: String = "doctor-1"): String {
        // The bearer value is the user id given as token; the last-active read passes patient-1. A
        // null body gives a body-less request, as GET requires.
        val request = Request.Builder().url(AppDriver.server.baseUrl + path).header("Authorization", "Bearer $token")
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        // use closes the response once the body is read; !! fails if there is no body.
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    /**
     * Finds the appointment by _id in the full list and returns its booking_status. single fails
     * if the id is missing or appears twice. The accept test expects 2 and the reject test 3.
     */
    private fun statusOf(id: String): Int =
        JsonParser.parseString(api("GET", "appointments")).asJsonArray.map { it.asJsonObject }
            .single { it["_id"].asString == id }["booking_status"].asInt

    /**
     * single fails unless exactly one HomeFragment is attached.
     */
    private fun HomeActivity.home() = supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView()
    private fun HomeActivity.texts() = AppDriver.visibleTexts(window.decorView)
    private fun HomeActivity.nav() = findViewById<BottomNavigationView>(R.id.bottomNav)

    /** The request row of [name] on the home tab. */
    private fun HomeActivity.row(name: String): View {
        val rv = home().findViewById<RecyclerView>(R.id.upcomingRv)
        // Picks the one drawn row whose texts include the name. single fails if that row is not
        // laid out or if two rows share the name.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.single { AppDriver.visibleTexts(it).contains(name) }
    }

    private fun HomeActivity.pullToRefresh() {
        val refresher = home().findViewById<SwipeRefreshLayout>(R.id.refresher)
        // What a pull past the threshold calls (the listener field has no getter).
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresher) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Idling lets the reload started by onRefresh run before the test checks the screen.
        AppDriver.idle()
    }

    @Test
    fun `home shows the carousel, the pending requests and the shortcuts`() {
        val home = signIn()
        val rv = home.home().findViewById<RecyclerView>(R.id.upcomingRv)
        // The seed holds two pending requests.
        assertEquals(2, rv.adapter!!.itemCount)
        assertTrue(home.texts().containsAll(listOf("Aung Aung", "Su Su")))
        // The carousel's ViewPager is the slider's first child. Its pages arrive on their own, so
        // the count of 3 is polled.
        val pager = (home.home().findViewById<View>(R.id.slider) as android.view.ViewGroup).getChildAt(0) as ViewPager
        assertTrue(AppDriver.waitUntil { pager.adapter?.count == 3 })
        assertEquals(R.id.navHome, home.nav().selectedItemId)

        // Opening a shortcut shows its own full-screen fragment and hides the bottom navigation.
        // Back returns to home before the second shortcut is tapped.
        AppDriver.tap(home.home().findViewById(R.id.emrGroup))
        assertTrue(AppDriver.waitUntil { home.supportFragmentManager.fragments.any { it is AllEmrFragment && it.isVisible } })
        assertFalse(home.nav().isShown)
        home.onBackPressed()
        AppDriver.idle()
        AppDriver.tap(home.home().findViewById(R.id.userGuideGroup))
        assertTrue(AppDriver.waitUntil { home.supportFragmentManager.fragments.any { it is UserGuideListFragment && it.isVisible } })
    }

    @Test
    fun `accepting a request tells the server, drops it and opens the appointments tab`() {
        val home = signIn()
        AppDriver.tap(home.row("Aung Aung").findViewById(R.id.btn_accept))
        assertTrue(AppDriver.waitUntil { home.texts().contains("Appointment is accepted!") })
        // Accepting a1 is stored on the server as booking_status 2.
        assertEquals(2, statusOf("a1"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600)) // the snackbar's moment before the switch
        assertTrue(AppDriver.waitUntil { home.nav().selectedItemId == R.id.navAppointment })
        // The accepted request is gone from home, leaving one.
        assertEquals(1, home.home().findViewById<RecyclerView>(R.id.upcomingRv).adapter!!.itemCount)
    }

    @Test
    fun `rejecting a request tells the server and drops it`() {
        val home = signIn()
        AppDriver.tap(home.row("Su Su").findViewById(R.id.btn_reject))
        assertTrue(AppDriver.waitUntil { home.texts().contains("Appointment is rejected!") })
        // Rejecting a2 is stored as 3, and unlike accepting it leaves the app on the home tab.
        assertEquals(3, statusOf("a2"))
        assertTrue(AppDriver.waitUntil { home.home().findViewById<RecyclerView>(R.id.upcomingRv).adapter!!.itemCount == 1 })
        assertEquals(R.id.navHome, home.nav().selectedItemId)
    }

    @Test
    fun `an accept or reject the server refuses says so and keeps the request`() {
        val home = signIn()
        // Changes a1's status behind the app's back, so the app still shows a1 as pending when its
        // accept is refused.
        api("PATCH", "appointments/a1", """{"status":3}""")
        AppDriver.tap(home.row("Aung Aung").findViewById(R.id.btn_accept))
        assertTrue(AppDriver.waitUntil { home.texts().contains("Something went wrong") })
        api("PATCH", "appointments/a2", """{"status":2}""")
        AppDriver.tap(home.row("Su Su").findViewById(R.id.btn_reject))
        // A never-true condition makes waitUntil run its whole 2,000 ms, giving the refused reject
        // time to finish before the check that both rows remain.
        AppDriver.waitUntil(2_000) { false }
        assertTrue(home.texts().containsAll(listOf("Aung Aung", "Su Su")))
        assertEquals(R.id.navHome, home.nav().selectedItemId)
        // a2 keeps the status set through api, so the refused reject changed nothing on the
        // server.
        assertEquals(2, statusOf("a2"))
    }

    @Test
    fun `with no pending requests pull to refresh shows the empty card, and a failing server its reason`() {
        val home = signIn()
        // Setting both requests to 3 leaves none pending, so the refresh loads an empty list.
        api("PATCH", "appointments/a1", """{"status":3}""")
        api("PATCH", "appointments/a2", """{"status":3}""")
        home.pullToRefresh()
        assertTrue(AppDriver.waitUntil { home.texts().contains("There is no upcoming appointment.") })
        assertEquals(0, home.home().findViewById<RecyclerView>(R.id.upcomingRv).adapter!!.itemCount)

        // With the server stopped the refresh fails and the network-error text is expected.
        // finally restarts the server even if the wait fails.
        AppDriver.server.stop()
        try {
            home.pullToRefresh()
            assertTrue(AppDriver.waitUntil { home.texts().contains("Check your internet connection!") })
        } finally {
            AppDriver.server.start()
        }
    }

    @Test
    fun `the badges count unread notifications and conversations`() {
        // One conversation with doctor-1 gives the chat badge its expected 1; the notification
        // badge's 3 comes from the seeded unread notifications.
        ConversationsService.createConversation(identities = listOf("doctor-1", "patient-1"))
        val home = signIn()
        assertTrue(AppDriver.waitUntil { home.nav().getBadge(R.id.actionNotification)?.number == 3 })
        assertTrue(home.nav().getBadge(R.id.actionNotification)!!.isVisible)
        assertTrue(AppDriver.waitUntil { home.nav().getBadge(R.id.navChat)?.let { it.isVisible && it.number == 1 } == true })
    }

    @Test
    fun `a push opens the tab or chat it names`() {
        signIn()
        // Builds a fresh HomeActivity intent carrying string extras, as a tapped push would, and
        // launches it.
        fun open(vararg extras: Pair<String, String>): HomeActivity {
            val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            extras.forEach { (k, v) -> intent.putExtra(k, v) }
            return AppDriver.launch(HomeActivity::class.java, intent)
        }
        // reminder selects appointments and appointment stays on home. new_message with a
        // conversationSid selects the chat tab and shows a ChatFragment.
        assertEquals(R.id.navAppointment, open("action_type" to "reminder").nav().selectedItemId)
        assertEquals(R.id.navHome, open("action_type" to "appointment").nav().selectedItemId)
        val chat = open("action_type" to "new_message", "conversationSid" to "CH1")
        assertEquals(R.id.navChat, chat.nav().selectedItemId)
        assertTrue(chat.supportFragmentManager.fragments.any { it is ChatFragment && it.isVisible })
    }

    @Test
    fun `in the foreground the doctor's online status is reported to the server`() {
        // Reads the doctor's last_active with the patient-1 token. Signing in must change the
        // value from the one read before.
        fun lastActive() = JsonParser.parseString(api("GET", "users/doctor-1/last-active", token = "patient-1")).asJsonObject["last_active"].asString
        val seeded = lastActive()
        signIn()
        assertTrue(AppDriver.waitUntil { lastActive() != seeded })
    }
}
