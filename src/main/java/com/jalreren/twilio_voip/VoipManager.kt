/*
 * Coordinates a voice call with an optional video room. Calls and invites go through a
 * VoiceManager, while for video calls a VideoManager connects a room with this object as its room
 * listener. On connect, onConnected takes the local participant, attaches the remote-participant
 * listener to everyone already present and publishes localVideoTrack. onParticipantConnected
 * attaches that listener to later arrivals. localVideoTrack and capturer are assigned from
 * outside, so a track must be set before the room connects to be published then.
 */
package com.jalreren.twilio_voip

import android.content.Context

import com.jalreren.twilio_voip.interface_.CallListener
import com.jalreren.twilio_voip.interface_.RemoteParticipantListener
import com.jalreren.twilio_voip.interface_.RoomListener
import com.jalreren.twilio_voip.utils.LocalParticipantNullException
import com.twilio.video.CameraCapturer
import com.twilio.video.LocalParticipant
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.voice.CallInvite

import timber.log.Timber

class VoipManager(
    private val context: Context,
    private val remoteParticipantListener: RemoteParticipantListener
) : RoomListener {

    private lateinit var localParticipant: LocalParticipant
    var localVideoTrack: LocalVideoTrack? = null
    var capturer: CameraCapturer? = null
    private val voiceManager = VoiceManager()
    /**
     * Built on first access; isCamOff, hangupCall and release all reach it, so it can be created
     * even for voice-only calls.
     */
    private val videoManager by lazy { VideoManager() }

    val isMute get() = voiceManager.isMuted
    val isHold get() = voiceManager.isHold
    val isCamOff get() = videoManager.isCamOff

    fun makeCall(
        isVideo: Boolean = false,
        receiverId: String,
        accessToken: String,
        roomId: String?,
        appointmentId: String,
        listener: CallListener
    ) {
        voiceManager.connectVoice(context.applicationContext, isVideo, receiverId, accessToken,appointmentId, listener)
        // The room is joined only for a video call that has a room id; otherwise only the voice
        // connection is made.
        if (isVideo && roomId != null) {
            videoManager.connectRoom(context, accessToken, roomId, this)
        }
        Timber.i("makeCall isVideo $isVideo roomId $roomId")
    }

    fun setCallInvite(call: CallInvite?) {
        voiceManager.activeInviteCall = call
    }

    fun answerCall(isVideo: Boolean, accessToken: String?, roomId: String?, listener: CallListener) {
        Timber.i("answerCall isVideo $isVideo, roomId $roomId , access $accessToken")
        // The room connection starts before the voice invite is accepted. A null token or room id
        // turns a video answer into voice only.
        if (isVideo && accessToken != null && roomId != null) {
            videoManager.connectRoom(context, accessToken, roomId, this)
        }
        voiceManager.acceptCall(context, listener)
    }

    /**
     * Rejects any pending invite, disconnects the active call and disconnects the room, which also
     * releases the VideoManager's tracks.
     */
    fun hangupCall() {
        Timber.i("hangupCall ${voiceManager.activeCall}")
        voiceManager.activeInviteCall?.reject(context)
        voiceManager.activeCall?.disconnect()
        videoManager.disconnectRoom()
    }
    fun release() {
        capturer?.stopCapture()
        localVideoTrack?.release()
        videoManager.release()
    }

    override fun onConnected(room: Room) {
        // A room without a local participant makes this callback throw
        // LocalParticipantNullException.
        localParticipant = room.localParticipant ?: throw LocalParticipantNullException()
        room.remoteParticipants.forEach {
            it.setListener(remoteParticipantListener)
        }
        localVideoTrack?.let { videoManager.publishVideo(it, localParticipant) }
        Timber.i("onConnected ${room.sid}")
    }

    override fun onConnectFailure(room: Room, twilioException: TwilioException) {
        Timber.i("onConnectFailure ${twilioException.explanation}")
    }

    override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
        remoteParticipant.setListener(remoteParticipantListener)
        Timber.i("onParticipantConnected ${remoteParticipant.identity}")
    }

    fun flipCamera() {
        capturer?.switchCamera()
    }

}
