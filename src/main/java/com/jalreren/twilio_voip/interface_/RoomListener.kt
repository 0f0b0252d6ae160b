/*
 * Recording start and stop are left empty rather than logged, so they pass without any trace.
 */
package com.jalreren.twilio_voip.interface_

import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException
import timber.log.Timber

/**
 * Room.Listener that leaves only onConnected, onConnectFailure and onParticipantConnected to the
 * implementer; the other room events are logged.
 */
interface RoomListener : Room.Listener {

    override fun onReconnecting(room: Room, twilioException: TwilioException) {
        Timber.i("onReconnecting ${room.sid}")
    }

    override fun onReconnected(room: Room) {
        Timber.i("onReconnected ${room.sid}")
    }

    /**
     * twilioException is nullable, and a null shows up as "null" in the log line.
     */
    override fun onDisconnected(room: Room, twilioException: TwilioException?) {
        Timber.i("onDisconnected ${room.sid} ${twilioException?.message}")
    }

    /**
     * Logs the identity of the participant who left rather than the room sid.
     */
    override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
        Timber.i("onParticipantDisconnected ${remoteParticipant.identity}")
    }

    override fun onRecordingStarted(room: Room) {
    }

    override fun onRecordingStopped(room: Room) {
    }
}
