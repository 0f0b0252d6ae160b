// Test driver for the Twilio Video stand-in: scripts failures and remote participants, since no cloud is behind it.
package com.twilio.video

object VideoDriver {
    private var nextConnectFailure: TwilioException? = null

    /** The next Video.connect reports onConnectFailure with [exception]. */
    @Synchronized
    fun failNextConnect(exception: TwilioException) {
        nextConnectFailure = exception
    }

    /** Another participant joins [room] (onParticipantConnected, then its video track is published and subscribed). */
    fun connectParticipant(room: Room, identity: String) = onMain { room.participantConnected(identity) }

    fun disconnectParticipant(room: Room, participant: RemoteParticipant) =
        onMain { room.participantDisconnected(participant) }

    /** The participant turns its camera on or off (onVideoTrackEnabled / onVideoTrackDisabled). */
    fun setRemoteVideoEnabled(participant: RemoteParticipant, enabled: Boolean) =
        onMain { participant.enableVideo(enabled) }

    @Synchronized
    fun reset() {
        nextConnectFailure = null
    }

    @Synchronized
    internal fun takeConnectFailure(): TwilioException? = nextConnectFailure.also { nextConnectFailure = null }
}
