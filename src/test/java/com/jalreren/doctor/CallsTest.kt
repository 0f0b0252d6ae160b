package com.jalreren.doctor

import android.Manifest
import android.app.Activity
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
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.messaging.RemoteMessage
import com.jalreren.FcmPushService
import com.jalreren.doctor.ui.auth.firebase_email.MailLoginActivity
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.AudioDeviceInfoBuilder
import com.jalreren.twilio_voip.R as VoipR

@RunWith(RobolectricTestRunner::class)
class CallsTest : AppTest() {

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
        shadowOf(audioManager).setOutputDevices(listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build()))
    }

    // ---- helpers ----

    private fun <A : Activity> reach(cls: Class<A>): A {
        var last: Activity? = null
        assertTrue("never reached ${cls.simpleName}", AppDriver.waitUntil(15_000) {
            AppDriver.followStarted()?.let { last = it }
            cls.isInstance(last)
        })
        return cls.cast(last)!!
    }

    private fun signIn(): HomeActivity {
        AppDriver.launch(MailLoginActivity::class.java).apply {
            findViewById<EditText>(R.id.emailEdt).setText("doctor@jalreren.test")
            findViewById<EditText>(R.id.passwordEdt).setText("doctor123")
            AppDriver.tap(findViewById(R.id.emailLoginBtn))
        }
        return reach(HomeActivity::class.java)
    }

    private fun View.all(id: Int): List<View> =
        listOfNotNull(takeIf { it.id == id }) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(id) } }.orEmpty())

    /** Signs in, opens the Appointments tab (its first page is Ongoing) and taps call on the row of [patient]. */
    private fun callFromOngoing(patient: String): HomeActivity {
        val home = signIn()
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.navAppointment
        var call: View? = null
        assertTrue("no call button for $patient", AppDriver.waitUntil {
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

    private fun VoipActivity.manager(): VoipManager =
        VoipActivity::class.java.getDeclaredField("voipManager\$delegate").let { it.isAccessible = true; (it.get(this) as Lazy<*>).value as VoipManager }

    private fun FloatingActionButton.isGreen() = backgroundTintList!!.defaultColor != android.graphics.Color.WHITE

    private fun accept(appointmentId: String) {
        val request = Request.Builder().url(AppDriver.server.baseUrl + "appointments/$appointmentId")
            .header("Authorization", "Bearer doctor-1")
            .patch("""{"status":2}""".toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { assertTrue(it.isSuccessful) }
    }

    private fun push(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(FcmPushService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf(*data)))
        AppDriver.idle()
    }

    private fun invitePush(sid: String = "CA-in-1", type: String = "voice") = push(
        "twi_message_type" to "twilio.voice.call", "twi_call_sid" to sid, "twi_from" to "client:patient-1",
        "twi_to" to "client:doctor-1", "opponent_name" to "Aung Aung", "call_type" to type, "android_token" to "doctor-1"
    )

    /** Delivers the service start the app asked for last to the (one) running CallNotificationService. */
    private var ringer: ServiceController<CallNotificationService>? = null

    private fun deliverServiceStart() {
        val intent = shadowOf(app).nextStartedService
        assertNotNull("no service started", intent)
        assertEquals(CallNotificationService::class.java.name, intent.component!!.className)
        val controller = ringer ?: Robolectric.buildService(CallNotificationService::class.java, intent).create().also { ringer = it }
        controller.withIntent(intent).startCommand(0, 1)
        AppDriver.idle()
    }

    private fun ringing(): Notification? = notifications.allNotifications.firstOrNull { it.category == Notification.CATEGORY_CALL }

    /** A person's tap on a button of the incoming-call notification. */
    private fun tapNotification(notification: Notification, button: Int) {
        val view = notification.contentView.apply(app, FrameLayout(app))
        view.findViewById<View>(button).performClick()
        AppDriver.idle()
    }

    // ---- job 1: outgoing calls ----



    // ---- job 2: incoming calls ----


    @Test
    fun `declining an incoming call rejects it, and a cancelled invite takes the notification away`() {
        invitePush()
        deliverServiceStart()
        tapNotification(ringing()!!, VoipR.id.btn_decline)
        deliverServiceStart()
        assertEquals(VoiceDriver.InviteState.REJECTED, VoiceDriver.inviteState("CA-in-1"))
        assertEquals(null, ringing())

        ringer = null
        invitePush("CA-in-2")
        deliverServiceStart()
        assertNotNull(ringing())
        push("twi_message_type" to "twilio.voice.cancel", "twi_call_sid" to "CA-in-2", "twi_from" to "client:patient-1", "twi_to" to "client:doctor-1")
        deliverServiceStart()
        assertEquals(null, ringing())
        assertEquals(VoiceDriver.InviteState.CANCELLED, VoiceDriver.inviteState("CA-in-2"))
    }

    private fun answeredVoiceCall(): VoipActivity {
        invitePush()
        deliverServiceStart()
        tapNotification(ringing()!!, VoipR.id.btn_answer)
        val call = reach(VoipActivity::class.java)
        assertTrue(AppDriver.waitUntil { call.status() == "connected" })
        return call
    }

    private fun VoipActivity.activeCall(): com.twilio.voice.Call =
        VoipManager::class.java.getDeclaredField("voiceManager").let { it.isAccessible = true; (it.get(manager()) as com.jalreren.twilio_voip.VoiceManager).activeCall!! }


    // ---- job 3: audio output with a headset ----

}
