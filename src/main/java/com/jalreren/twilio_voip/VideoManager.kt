/*
 * Keeps the video side of a call as a Twilio Video room plus the local video tracks published into
 * it. connectRoom builds connect options from the tracks already held, with automatic subscription
 * and network-quality reporting, and stores the Room. publishVideo records a track both as the
 * current camera track and in the list. disconnectRoom disconnects and then releases and clears
 * every recorded track.
 */
package com.jalreren.twilio_voip

import android.content.Context

import com.jalreren.twilio_voip.interface_.RemoteParticipantListener
import com.jalreren.twilio_voip.interface_.RoomListener
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalParticipant
import com.twilio.video.LocalVideoTrack
import com.twilio.video.Room
import com.twilio.video.Video

class VideoManager : RemoteParticipantListener {
    private val localVideoTracks = mutableListOf<LocalVideoTrack>()
    private var localVideoTrack: LocalVideoTrack? = null
    private var room: Room? = null

    // Toggles the camera on each read and returns whether it is now enabled
    val isCamOff: Boolean get() = cam()

    fun connectRoom(context: Context, accessToken: String, roomId: String, listener: RoomListener) {
        val connectOptions = ConnectOptions.Builder(accessToken)
            .videoTracks(localVideoTracks)
            .enableAutomaticSubscription(true)
            .enableNetworkQuality(true)
            .roomName(roomId)
            .build()
        room = Video.connect(context.applicationContext, connectOptions, listener)
    }

    fun disconnectRoom() {
        room?.disconnect()
        release()
    }

    fun release() {
        localVideoTracks.forEach {
            it.release()
        }
        localVideoTracks.clear()
        localVideoTrack = null
    }

    fun publishVideo(track: LocalVideoTrack, localParticipant: LocalParticipant) {
        this.localVideoTrack = track
        localVideoTracks.add(track)
        localParticipant.publishTrack(track)
    }
    private fun cam(): Boolean {
        localVideoTrack?.apply {
            enable(!isEnabled)
        }
        // With no published track nothing is toggled and false is returned.
        return (localVideoTrack?.isEnabled ?: false)
    }
}
