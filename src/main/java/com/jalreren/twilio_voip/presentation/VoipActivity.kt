/*
 * Runs one voice or video call screen. Intents, whether they arrive at creation or through
 * onBroadcastReceive, go to handleIncomingIntent, which reads each action and places, answers or
 * hangs up a call through VoipManager. This activity is passed in as both the call listener and
 * the remote-participant listener, so it also receives the call-state and remote-video callbacks.
 * AudioSwitch is started in onCreate to choose the output device, and its listener redraws the
 * speaker button on each selection. Views are looked up by id at every use, and onDestroy releases
 * VoipManager and stops AudioSwitch.
 */
package com.jalreren.twilio_voip.presentation

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalreren.twilio_voip.CallNotificationService
import com.jalreren.twilio_voip.R
import com.jalreren.twilio_voip.VoipManager
import com.jalreren.twilio_voip.auxiliary_ui.AudioOutputDevicesSheet
import com.jalreren.twilio_voip.interface_.CallListener
import com.jalreren.twilio_voip.interface_.RemoteParticipantListener
import com.jalreren.twilio_voip.utils.checkPermissionAndCreateCapturer
import com.jalreren.twilio_voip.utils.checkPermissionAndCreateVideoTrack
import com.jalreren.twilio_voip.utils.getAuxiliaryDevice
import com.jalreren.twilio_voip.utils.isAuxiliaryAvailable
import com.jalreren.twilio_voip.utils.srcGreenBgWhite
import com.jalreren.twilio_voip.utils.srcWhiteBgGreen
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.VideoView
import com.twilio.voice.Call
import com.twilio.voice.CallException
import de.hdodenhof.circleimageview.CircleImageView
import timber.log.Timber

class VoipActivity : BaseCallActivity(), RemoteParticipantListener, CallListener {

    /**
     * Lazy, so it is built on first access; if no intent action touched it, the release call in
     * onDestroy is what constructs it.
     */
    private val voipManager by lazy {
        VoipManager(applicationContext, this)
    }
    /**
     * Lazy; start in onCreate runs before any selectDevice or activate call, and stop in onDestroy
     * ends it.
     */
    private val audioSwitch by lazy {
        AudioSwitch(this, true)
    }

    /**
     * Read from the activity's current intent on every access, not from an intent passed to
     * handleIncomingIntent; a missing extra gives false, so the call is treated as voice-only.
     */
    private val isVideoCall get() = intent.getBooleanExtra("call_type", false)
    /**
     * May be null; the outgoing path throws on null, but the answer path passes it on unchecked.
     */
    private val accessToken get() = intent.getStringExtra("twilio_access_token")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voip)
        // These three calls draw the secondary surface, where setInCallUi renders the local track,
        // above the primary one that shows remote video.
        findViewById<VideoView>(R.id.secondaryVideoView).setZOrderOnTop(true)
        findViewById<VideoView>(R.id.secondaryVideoView).setZOrderMediaOverlay(true)
        findViewById<VideoView>(R.id.secondaryVideoView).applyZOrder(true)

        // Both toggle buttons start drawn in their "on" style.
        srcGreenBgWhite(findViewById<FloatingActionButton>(R.id.fabMicOnOff), R.drawable.ic_on_mic)
        srcGreenBgWhite(findViewById<FloatingActionButton>(R.id.fabCameraOnOff), R.drawable.ic_on_camera)
        // Runs before audio setup, so an action in the launching intent (for example
        // ACTION_REJECT, which hangs up at once) fires before any output device is chosen.
        handleIncomingIntent(intent)
        audioSwitch.start { _, selectedAudioDevice ->
            // Reflect the selected device on the speaker button
            handleAudioOutputBtn(selectedAudioDevice, audioSwitch.isAuxiliaryAvailable())
            audioSwitch.selectDevice(selectedAudioDevice)
            Timber.i("onAudioFocusChange : ${selectedAudioDevice?.name}")
        }
        // An auxiliary device wins over the speakerphone; for example, with only [Earpiece,
        // Speakerphone] listed and no auxiliary device, Speakerphone is chosen.
        val defaultDevice = if (!audioSwitch.isAuxiliaryAvailable()) {
            audioSwitch.availableAudioDevices.firstOrNull { it is AudioDevice.Speakerphone }
        } else {
            audioSwitch.getAuxiliaryDevice()
        }
        // activate only runs when a device was found; if neither an auxiliary device nor a
        // speakerphone is listed, routing is never activated here.
        if (defaultDevice != null) {
            audioSwitch.selectDevice(defaultDevice)
            audioSwitch.activate()
        }
        findViewById<TextView>(R.id.tvName).text = intent.getStringExtra("opponent_name") ?: "Unknown"
        // The placeholder depends only on whether the package name contains "doctor".
        val defaultImage: Int =
            if (packageName.contains("doctor")) R.drawable.ic_user else R.drawable.ic_doctor_n
        // The load is bound to the application context rather than this activity.
        Glide.with(applicationContext)
            .load(intent.getStringExtra("opponent_image"))
            .placeholder(defaultImage)
            .into(findViewById<CircleImageView>(R.id.civProfile))

    }

    /**
     * Lets later actions such as ACTION_ACCEPT or ACTION_CANCEL_CALL act on a screen that is
     * already open.
     */
    override fun onBroadcastReceive(intent: Intent) {
        handleIncomingIntent(intent)
        Timber.i("onBroadcastReceive ${intent.action}")
    }

    /**
     * The call is released before the activity's own teardown in super.onDestroy.
     */
    override fun onDestroy() {
        voipManager.release()
        audioSwitch.stop()
        audioSwitch.stop()
        super.onDestroy()
    }

    /**
     * Remote video fills the primary view, the local preview stays in the secondary view, and the
     * name and avatar group is hidden.
     */
    override fun onVideoTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
        Timber.i(
            "onVideoTrackSubscribed: [RemoteParticipant: identity=%s], [RemoteVideoTrack: enabled=%b, name=%s]",
            remoteParticipant.identity,
            remoteVideoTrack.isEnabled,
            remoteVideoTrack.name
        )
        findViewById<VideoView>(R.id.primaryVideoView).visibility = View.VISIBLE
        remoteVideoTrack.addRenderer(findViewById<VideoView>(R.id.primaryVideoView))
        findViewById<VideoView>(R.id.secondaryVideoView).visibility = View.GONE
        findViewById<VideoView>(R.id.secondaryVideoView).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.linerLayoutProfileGroup).visibility = View.GONE
    }
    /**
     * Hides the avatar group again when the remote side resumes video.
     */
    override fun onVideoTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        findViewById<LinearLayout>(R.id.linerLayoutProfileGroup).visibility = View.GONE
    }
    /**
     * Shows the name and avatar while the remote camera is paused.
     */
    override fun onVideoTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        findViewById<LinearLayout>(R.id.linerLayoutProfileGroup).visibility = View.VISIBLE
    }
    override fun onRinging(call: Call) {
        findViewById<TextView>(R.id.tvStatus).text = "Ringing"
        Timber.i("onRinging")
    }

    override fun onConnected(call: Call) {
        findViewById<TextView>(R.id.tvStatus).text = "connected"
        call.state
        Timber.i("onConnected")
        findViewById<Chronometer>(R.id.chronometer).visibility = View.VISIBLE
        // The base is set to elapsedRealtime at connection, so the timer counts from 00:00 at that
        // moment.
        findViewById<Chronometer>(R.id.chronometer).base = SystemClock.elapsedRealtime()
        findViewById<Chronometer>(R.id.chronometer).start()
    }

    override fun onDisconnected(
        call: Call,
        callException: CallException?
    ) {
        findViewById<TextView>(R.id.tvStatus).text = "disconnected"
        // A clean disconnect closes the screen at once. With an exception, the screen stays open
        // showing "disconnected" and the error is only logged. In both cases the notification
        // service is sent ACTION_STOP.
        if (callException != null) {
            Timber.e("Call Error: %d, %s", callException.errorCode, callException.message)
        }else{
            finish()
        }
        Timber.i("onDisconnected")
        stopTheService()
    }

    override fun onConnectFailure(
        call: Call,
        callException: CallException
    ) {
        findViewById<TextView>(R.id.tvStatus).text = "call failed!"
        Timber.e("Call Error: %d, %s", callException.errorCode, callException.message)
        // The 2000 ms delay keeps "call failed!" visible before the screen closes.
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, 2000)
    }

    override fun onCallQualityWarningsChanged(
        call: Call,
        currentWarnings: MutableSet<Call.CallQualityWarning>,
        previousWarnings: MutableSet<Call.CallQualityWarning>
    ) {
        // Both sets are modified in place, and only when more than one warning came before.
        // Example: current {A,B}, previous {B,C} gives intersection {B}, current becomes {A}
        // (newly raised) and previous becomes {C} (cleared). With one or zero previous warnings,
        // both sets are logged unchanged.
        if (previousWarnings.size > 1) {
            val intersection = HashSet(currentWarnings)
            currentWarnings.removeAll(previousWarnings)
            intersection.retainAll(previousWarnings)
            previousWarnings.removeAll(intersection)
        }
        Timber.w("Newly raised warnings: $currentWarnings Clear warnings $previousWarnings")
    }

    /**
     * v defaults to null so code paths can call this as well as a view click. The 300 ms delay
     * comes after the hangup request and the service stop.
     */
    fun onActionCallHangup(v: View? = null) {
        voipManager.hangupCall()
        stopTheService()
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, 300)
    }

    /**
     * This activity is passed as the listener for call events, and the room comes from
     * room_to_join, which may be null.
     */
    fun onActionCallAnswer(v: View? = null) {
        voipManager.answerCall(
            isVideoCall,
            accessToken, intent.getStringExtra("room_to_join"),
            this
        )
        setInCallUi(true)
        stopTheService()
    }

    /**
     * Without an auxiliary device, the button toggles between two outputs: if Speakerphone is
     * selected the first Earpiece is picked, otherwise the first Speakerphone. If the wanted type
     * is not listed, nothing changes. With an auxiliary device, a sheet offers the full list
     * instead.
     */
    fun onActionSpeakerClick(v: View) {
        when {
            !audioSwitch.isAuxiliaryAvailable() -> {
                Timber.i("switch two devices")
                val defaultDevice =
                    audioSwitch.availableAudioDevices.firstOrNull { if (audioSwitch.selectedAudioDevice is AudioDevice.Speakerphone) it is AudioDevice.Earpiece else it is AudioDevice.Speakerphone }
                if (defaultDevice != null) {
                    audioSwitch.selectDevice(defaultDevice)
                }
            }

            else -> {
                Timber.i("show sheet")
                showSelectAudioDeviceSheet(audioSwitch.availableAudioDevices)
            }
        }
    }

    fun onActionCameraOnOffClick(v: View) {
        val button = this.findViewById<FloatingActionButton>(R.id.fabCameraOnOff)
        // Only the button is redrawn, from isCamOff as read at click time; this method changes no
        // VoipManager state.
        if (voipManager.isCamOff) {
            srcGreenBgWhite(button, R.drawable.ic_on_camera)
        } else {
            srcWhiteBgGreen(button, R.drawable.ic_off_camera)
        }

    }

    fun onActionMicClick(v: View) {
        val button = this.findViewById<FloatingActionButton>(R.id.fabMicOnOff)
        // Only the button is redrawn, from isMute as read at click time: muted gives the off icon
        // with srcWhiteBgGreen, unmuted the on icon with srcGreenBgWhite.
        if (voipManager.isMute) {
            srcWhiteBgGreen(button, R.drawable.ic_off_mic)
        } else {
            srcGreenBgWhite(button, R.drawable.ic_on_mic)
        }

    }

    fun onActionCameraFlip(view: View) {
        voipManager.flipCamera()
    }

    private fun handleIncomingIntent(intent: Intent) {
        Timber.i("handleIncomingIntent action : ${intent.action}")
        // The null check means the capturer and local track are created once, even when several
        // broadcasts arrive; isVideoCall still reflects the activity's own intent.
        if (isVideoCall && voipManager.localVideoTrack == null) {
            voipManager.capturer = checkPermissionAndCreateCapturer(applicationContext)
            voipManager.localVideoTrack = checkPermissionAndCreateVideoTrack(
                applicationContext, voipManager.capturer!!
            )
        }
        // A null or unlisted action only logs and, for video calls, prepares the local track.
        when (intent.action) {
            "ACTION_REJECT" -> {
                // The invite is stored before onActionCallHangup, so hangupCall runs with this
                // invite set.
                voipManager.setCallInvite(intent.getParcelableExtra("INCOMING_CALL_INVITE"))
                onActionCallHangup()
            }

            "ACTION_INCOMING_CALL" -> {
                voipManager.setCallInvite(intent.getParcelableExtra("INCOMING_CALL_INVITE"))
                setIncomingUi()
            }

            "ACTION_ACCEPT" -> {
                voipManager.setCallInvite(intent.getParcelableExtra("INCOMING_CALL_INVITE"))
                onActionCallAnswer()
            }

            "ACTION_CANCEL_CALL" -> {
                // No invite is set here; the hangup acts on whatever VoipManager already holds.
                onActionCallHangup()
            }

            "ACTION_OUTGOING_CALL" -> {
                // The "Calling ..." status and, for video, the local preview are set up before
                // makeCall. A missing receiver id, token or appointment id throws out of this
                // method, and so out of onCreate or onBroadcastReceive.
                setInCallUi(false)
                voipManager.makeCall(
                    isVideoCall,
                    intent.getStringExtra("twilio_call_receiver_id") ?: throw Exception("empty receiver id"),
                    accessToken ?: throw Exception("Access token was null"),
                    intent.getStringExtra("room_to_join"),
                    intent.getStringExtra("appointment_id") ?: throw Exception("appointment id is required"),
                    this
                )
            }
        }
    }

    /**
     * The stop is sent as an ACTION_STOP start request, so the service handles its own shutdown.
     */
    private fun stopTheService() {
        val serviceIntent = Intent(applicationContext, CallNotificationService::class.java)
        serviceIntent.action = "ACTION_STOP"
        startService(serviceIntent)
    }

    private fun setIncomingUi() {
        // Show answer/hangup controls for an incoming call
        findViewById<TextView>(R.id.tvStatus).text = "Incoming Call"
        findViewById<FloatingActionButton>(R.id.fabCallAnswer).visibility = View.VISIBLE
        findViewById<FloatingActionButton>(R.id.fabCallHangup).visibility = View.VISIBLE
        findViewById<FloatingActionButton>(R.id.fabSpeaker).visibility = View.GONE
        findViewById<FloatingActionButton>(R.id.fabMicOnOff).visibility = View.GONE
        // For voice calls these views are removed from the hierarchy, not just hidden, so later
        // lookups for them find nothing; setInCallUi only touches them when isVideoCall is true.
        if (!isVideoCall) {
            findViewById<CoordinatorLayout>(R.id.coordinatorRoot).removeView(findViewById<ImageButton>(R.id.btnFlipCamera))
            findViewById<LinearLayout>(R.id.linerLayoutActionGroup).removeView(findViewById<FloatingActionButton>(R.id.fabCameraOnOff))
            findViewById<CoordinatorLayout>(R.id.coordinatorRoot).removeView(findViewById<VideoView>(R.id.primaryVideoView))
            findViewById<CoordinatorLayout>(R.id.coordinatorRoot).removeView(findViewById<VideoView>(R.id.secondaryVideoView))
        }
    }

    /**
     * isIncoming true means an incoming call was answered: the answer button is removed and the
     * speaker and mic buttons are shown. For outgoing calls only the status text changes, and
     * speaker and mic keep the visibility they already have.
     */
    private fun setInCallUi(isIncoming: Boolean) {
        if (isIncoming) {
            findViewById<LinearLayout>(R.id.linerLayoutActionGroup).removeView(findViewById<FloatingActionButton>(R.id.fabCallAnswer))
            findViewById<FloatingActionButton>(R.id.fabSpeaker).visibility = View.VISIBLE
            findViewById<FloatingActionButton>(R.id.fabMicOnOff).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvStatus).text = "Calling ..."
        }
        if (isVideoCall) {
            findViewById<FloatingActionButton>(R.id.fabCameraOnOff).visibility = View.VISIBLE
            findViewById<VideoView>(R.id.secondaryVideoView).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.btnFlipCamera).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.btnFlipCamera).visibility = View.VISIBLE
            voipManager.localVideoTrack?.addRenderer(findViewById<VideoView>(R.id.secondaryVideoView))
        }
    }

    private fun handleAudioOutputBtn(
        selectedDevice: AudioDevice?,
        availableHeadset: Boolean
    ) {
        val button = this.findViewById<FloatingActionButton>(R.id.fabSpeaker)
        // With an auxiliary device available, wired and Bluetooth headsets get their own icons and
        // any other selection gets the speaker-arrow icon; without one, the icon is always
        // ic_speaker.
        val btnImage = when {
            availableHeadset -> when (selectedDevice) {
                is AudioDevice.WiredHeadset -> R.drawable.ic_headphone_arrow
                is AudioDevice.BluetoothHeadset -> R.drawable.ic_bluetooth_arrow
                else -> R.drawable.ic_speaker_arrow
            }

            else -> R.drawable.ic_speaker
        }
        // Only the earpiece gets srcGreenBgWhite; every other selection, including null, gets
        // srcWhiteBgGreen.
        when (selectedDevice) {
            is AudioDevice.Earpiece -> srcGreenBgWhite(button, btnImage)
            else -> srcWhiteBgGreen(button, btnImage)
        }

    }

    private fun showSelectAudioDeviceSheet(devices: List<AudioDevice>) {
        // The sheet's callback forwards the chosen device straight to AudioSwitch.
        val sheet = AudioOutputDevicesSheet(devices) { audioDevice ->
            audioSwitch.selectDevice(audioDevice)
        }
        sheet.show(supportFragmentManager, "tag")
    }


}
