package com.jalreren.doctor

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.messaging.RemoteMessage
import com.jalreren.FcmPushService
import com.jalreren.doctor.ui.home.HomeActivity
import com.jalreren.twilio_voip.CallNotificationService
import com.jalreren.twilio_voip.VoipManager
import com.jalreren.twilio_voip.auxiliary_ui.AudioOutputDevicesSheet
import com.jalreren.twilio_voip.presentation.VoipActivity
import com.twilio.video.CameraCapturer
import com.twilio.video.VideoView
import com.twilio.voice.VoiceDriver
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.AudioDeviceInfoBuilder
import com.jalreren.twilio_voip.R as VoipR

@RunWith(RobolectricTestRunner::class)
class CallsTest : AppTest() {

    /**
     * Read anew each time, since each test gets a new Application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val audioManager get() = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun device() {
        shadowOf(app).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS
        )
        // A phone: an earpiece and a built-in speaker.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT, true)
        // Robolectric's keyguard calls the (null) dismiss callback of the call screen unless the keyguard is locked.
        shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as android.app.KeyguardManager).setKeyguardLocked(true)
        // The built-in speaker is the only output device listed at first; the headset test adds a
        // wired one by broadcast.
        shadowOf(audioManager).setOutputDevices(listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build()))
    }

    // ---- helpers ----

    private val callScreens = mutableListOf<ActivityController<VoipActivity>>()

    /** Opens the call screen the app started last; closed after the test, so it hears no later test's broadcasts. */
    private fun reachCall(): VoipActivity {
        var intent: Intent? = null
        assertTrue("no call screen started", AppDriver.waitUntil(15_000) {
            // generateSequence drains the whole started-activity queue and keeps the last
            // VoipActivity intent, so call screens started earlier are skipped and other queued
            // intents are consumed as well.
            intent = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.component?.className == VoipActivity::class.java.name }
            intent != null
        })
        // Built with its own controller rather than AppDriver.launch, so closeCallScreens can tear
        // it down.
        return Robolectric.buildActivity(VoipActivity::class.java, intent).setup().also { callScreens += it; AppDriver.idle() }.get()
    }

    /**
     * runCatching ignores a screen whose lifecycle can no longer step through pause, stop and
     * destroy.
     */
    @After
    fun closeCallScreens() = callScreens.forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * A depth-first search of the view tree for every view with [id], the view itself first.
     */
    private fun View.all(id: Int): List<View> =
        listOfNotNull(takeIf { it.id == id }) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(id) } }.orEmpty())

    /** Signs in, opens the Appointments tab (its first page is Ongoing) and taps call on the row of [patient]. */
    private fun callFromOngoing(patient: String): HomeActivity {
        val home = AppDriver.signIn()
        // The bottom navigation item is selected directly rather than tapped.
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.navAppointment
        var call: View? = null
        assertTrue("no call button for $patient", AppDriver.waitUntil {
            // A call button counts only when it is shown and one of its ancestors contains a
            // name_tv reading [patient]; walking up the parents finds the row that holds both.
            call = home.window.decorView.all(R.id.btn_call).firstOrNull { b ->
                b.isShown && generateSequence(b.parent as? View) { it.parent as? View }
                    .any { row -> row.all(R.id.name_tv).any { (it as TextView).text == patient } }
            }
            call != null
        })
        AppDriver.tap(call!!)
        return home
    }

    private fun VoipActivity.status() = findViewById<TextView>(VoipR.id.tvStatus).text.toString()

    /**
     * voipManager is a Kotlin lazy delegate stored in the field voipManager$delegate; reading its
     * value returns the activity's VoipManager, creating it if it does not exist yet.
     */
    private fun VoipActivity.manager(): VoipManager =
        VoipActivity::class.java.getDeclaredField("voipManager\$delegate").let { it.isAccessible = true; (it.get(this) as Lazy<*>).value as VoipManager }

    /**
     * Any default tint other than white counts as green, so this only checks that the button has
     * left its white state.
     */
    private fun FloatingActionButton.isGreen() = backgroundTintList!!.defaultColor != android.graphics.Color.WHITE

    /**
     * PATCHes the appointment to status 2 as the doctor, and the response must be successful.
     */
    private fun accept(appointmentId: String) {
        val request = Request.Builder().url(AppDriver.server.baseUrl + "appointments/$appointmentId")
            .header("Authorization", "Bearer doctor-1")
            .patch("""{"status":2}""".toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { assertTrue(it.isSuccessful) }
    }

    private fun push(vararg data: Pair<String, String>) {
        // A fresh FcmPushService is built and created for every push and handed a RemoteMessage
        // made from [data].
        val service = Robolectric.buildService(FcmPushService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf(*data)))
        AppDriver.idle()
    }

    /**
     * The twi_ keys are those of a Twilio Voice call invite. The sid defaults to CA-in-1, which
     * the tests then look up in VoiceDriver.
     */
    private fun invitePush(sid: String = "CA-in-1", type: String = "voice") = push(
        "twi_message_type" to "twilio.voice.call", "twi_call_sid" to sid, "twi_from" to "client:patient-1",
        "twi_to" to "client:doctor-1", "opponent_name" to "Aung Aung", "call_type" to type, "android_token" to "doctor-1"
    )

    /** Delivers the service start the app asked for last to the (one) running CallNotificationService. */
    private var ringer: ServiceController<CallNotificationService>? = null

    /**
     * The same controller is reused for every start, so the service keeps its state between
     * commands; setting ringer to null starts afresh.
     */
    private fun deliverServiceStart() {
        // Takes the next queued service start and fails when none was asked for or when it belongs
        // to another service.
        val intent = shadowOf(app).nextStartedService
        assertNotNull("no service started", intent)
        assertEquals(CallNotificationService::class.java.name, intent.component!!.className)
        val controller = ringer ?: Robolectric.buildService(CallNotificationService::class.java, intent).create().also { ringer = it }
        // withIntent swaps in this start's intent before startCommand; the start id is always 1.
        controller.withIntent(intent).startCommand(0, 1)
        AppDriver.idle()
    }

    /**
     * The incoming-call notification is found by its call category, and this is null once the
     * service has removed it.
     */
    private fun ringing(): Notification? = notifications.allNotifications.firstOrNull { it.category == Notification.CATEGORY_CALL }

    /** A person's tap on a button of the incoming-call notification. */
    private fun tapNotification(notification: Notification, button: Int) {
        // The notification's RemoteViews are inflated into a throwaway FrameLayout, so one of its
        // buttons can be clicked as a person would.
        val view = notification.contentView.apply(app, FrameLayout(app))
        view.findViewById<View>(button).performClick()
        AppDriver.idle()
    }

    // ---- job 1: outgoing calls ----

    @Test
    fun `an outgoing video call from an ongoing row connects, turns the camera off, flips it, and hanging up closes the screen`() {
        callFromOngoing("Aung Aung")
        val call = reachCall()
        assertTrue(AppDriver.waitUntil { call.status() == "connected" })
        assertEquals(View.VISIBLE, call.findViewById<Chronometer>(VoipR.id.chronometer).visibility)
        assertTrue(AppDriver.waitUntil { call.findViewById<VideoView>(VoipR.id.primaryVideoView).isShown })
        val camera = call.findViewById<FloatingActionButton>(VoipR.id.fabCameraOnOff)
        AppDriver.tap(camera)
        // Turning the camera off disables the local video track, and the button leaves its white
        // tint.
        assertFalse(call.manager().localVideoTrack!!.isEnabled)
        assertTrue(camera.isGreen())
        AppDriver.tap(call.findViewById(VoipR.id.btnFlipCamera))
        // Flipping switches the capturer to the back camera.
        assertEquals(CameraCapturer.CameraSource.BACK_CAMERA, call.manager().capturer!!.cameraSource)
        AppDriver.tap(call.findViewById(VoipR.id.fabCallHangup))
        // Hanging up finishes the activity and leaves the voice call disconnected.
        assertTrue(AppDriver.waitUntil { call.isFinishing })
        assertEquals(com.twilio.voice.Call.State.DISCONNECTED, call.activeCall().state)
    }

    @Test
    fun `calling outside the appointment's time says when it starts and opens no call screen`() {
        // Accepting a2 moves it into Ongoing, where its time has not yet come.
        accept("a2")
        val home = callFromOngoing("Su Su")
        assertTrue(AppDriver.waitUntil { AppDriver.dialogTexts().any { it.startsWith("Your appointment will start in") } })
        // Drains every started activity; none of them may be the call screen.
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.none { it.component?.className == VoipActivity::class.java.name })
    }

    // ---- job 2: incoming calls ----

    @Test
    fun `declining an incoming call rejects it, and a cancelled invite takes the notification away`() {
        invitePush()
        // The invite starts CallNotificationService, and delivering that start makes it post the
        // ringing notification.
        deliverServiceStart()
        tapNotification(ringing()!!, VoipR.id.btn_decline)
        // Declining makes the app start the service again, and that start has to be delivered
        // before the notification goes away.
        deliverServiceStart()
        assertEquals(VoiceDriver.InviteState.REJECTED, VoiceDriver.inviteState("CA-in-1"))
        assertEquals(null, ringing())

        // The second invite gets a new service controller, so no state from the first carries
        // over.
        ringer = null
        invitePush("CA-in-2")
        deliverServiceStart()
        assertNotNull(ringing())
        // A Twilio cancel message for CA-in-2, which the app hands to the service as another
        // start.
        push("twi_message_type" to "twilio.voice.cancel", "twi_call_sid" to "CA-in-2", "twi_from" to "client:patient-1", "twi_to" to "client:doctor-1")
        deliverServiceStart()
        assertEquals(null, ringing())
        assertEquals(VoiceDriver.InviteState.CANCELLED, VoiceDriver.inviteState("CA-in-2"))
    }

    /** Signed in, app in the background: a voice invite rings, the notification's answer opens the call screen. */
    private fun answeredVoiceCall(): VoipActivity {
        AppDriver.signIn()
        // The invite then arrives while no activity is started.
        AppDriver.background()
        invitePush()
        deliverServiceStart()
        tapNotification(ringing()!!, VoipR.id.btn_answer)
        val call = reachCall()
        assertTrue(AppDriver.waitUntil { call.status() == "connected" })
        // Answering starts the service once more, and that start is delivered here so the ringing
        // notification can be removed.
        deliverServiceStart()
        return call
    }

    @Test
    fun `answering an incoming voice call from its notification opens the call screen connected and takes the notification away`() {
        val call = answeredVoiceCall()
        assertEquals(VoiceDriver.InviteState.ACCEPTED, VoiceDriver.inviteState("CA-in-1"))
        assertEquals(null, ringing())
        assertEquals("Aung Aung", call.findViewById<TextView>(VoipR.id.tvName).text.toString())
        // The layout of an answered call has no answer button at all.
        assertEquals(null, call.findViewById<View>(VoipR.id.fabCallAnswer))
    }

    @Test
    fun `mute and speaker buttons toggle the call's microphone and the speakerphone`() {
        val call = answeredVoiceCall()
        val mic = call.findViewById<FloatingActionButton>(VoipR.id.fabMicOnOff)
        AppDriver.tap(mic)
        assertTrue(call.activeCall().isMuted && mic.isGreen())
        AppDriver.tap(mic)
        assertFalse(call.activeCall().isMuted || mic.isGreen())
        // Speakerphone is already on before the speaker button is first touched.
        assertTrue(audioManager.isSpeakerphoneOn)
        val speaker = call.findViewById<FloatingActionButton>(VoipR.id.fabSpeaker)
        AppDriver.tap(speaker)
        assertFalse(audioManager.isSpeakerphoneOn || speaker.isGreen())
        AppDriver.tap(speaker)
        assertTrue(audioManager.isSpeakerphoneOn && speaker.isGreen())
    }

    /**
     * Reaches VoipManager's private voiceManager by reflection and returns its active call, which
     * must be set.
     */
    private fun VoipActivity.activeCall(): com.twilio.voice.Call =
        VoipManager::class.java.getDeclaredField("voiceManager").let { it.isAccessible = true; (it.get(manager()) as com.jalreren.twilio_voip.VoiceManager).activeCall!! }

    // ---- job 3: audio output with a headset ----

    @Test
    fun `with a wired headset plugged in the speaker button opens the device sheet, and picking one routes there`() {
        val call = answeredVoiceCall()
        // A headset-plug broadcast with state 1 announces a wired headset named Headset.
        app.sendBroadcast(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("name", "Headset"))
        AppDriver.idle()
        AppDriver.tap(call.findViewById(VoipR.id.fabSpeaker))
        // With the headset present, the speaker button opens the device sheet instead of toggling,
        // and exactly one such sheet must be shown.
        val sheet = call.supportFragmentManager.fragments.filterIsInstance<AudioOutputDevicesSheet>().single()
        val rows = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(VoipR.id.recycler_devices_list)
        // More than one row must be listed, the speaker and the headset among them.
        assertTrue(AppDriver.waitUntil { rows.childCount > 1 })
        val names = (0 until rows.childCount).map { AppDriver.visibleTexts(rows.getChildAt(it)).first() }
        assertTrue(names.toString(), names.any { it.contains("Headset") })
        // Opening the sheet by itself leaves the speaker on.
        assertTrue(audioManager.isSpeakerphoneOn)
        AppDriver.tap(rows.getChildAt(names.indexOfFirst { it.contains("Headset") }))
        // Picking the headset row turns speakerphone off, and the sheet then closes.
        assertFalse(audioManager.isSpeakerphoneOn)
        assertTrue(AppDriver.waitUntil { call.supportFragmentManager.fragments.none { it is AudioOutputDevicesSheet } })
    }
}
