// Stand-in for Twilio Video Room: room and participant state kept in memory; events reach the listener on the main looper.
package com.twilio.video

/**
 * Only Video.connect and VideoDriver change this room's state here. onReconnecting, onReconnected,
 * onRecordingStarted and onRecordingStopped are never called, unlike Twilio Video, which calls
 * them on network loss and recording changes.
 */
class Room internal constructor(roomName: String?, private val listener: Listener) {
    enum class State { CONNECTING, CONNECTED, RECONNECTING, DISCONNECTED }

    interface Listener {
        fun onConnected(room: Room)

        fun onConnectFailure(room: Room, twilioException: TwilioException)

        fun onReconnecting(room: Room, twilioException: TwilioException)

        fun onReconnected(room: Room)

        fun onDisconnected(room: Room, twilioException: TwilioException?)

        fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant)

        fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant)

        fun onRecordingStarted(room: Room)

        fun onRecordingStopped(room: Room)
    }

    val sid: String = newSid("RM")

    /** A room joined without a name is named after its sid. */
    val name: String = roomName ?: sid

    @Volatile
    var state: State = State.CONNECTING
        private set

    var localParticipant: LocalParticipant? = null
        private set

    private val participants = mutableListOf<RemoteParticipant>()
    private var automaticSubscription = true

    val remoteParticipants: List<RemoteParticipant>
        get() = participants.toList()

    /** Reports onDisconnected(room, null); does nothing once disconnected. */
    fun disconnect() {
        if (state == State.DISCONNECTED) return
        state = State.DISCONNECTED
        onMain { listener.onDisconnected(this, null) }
    }

    internal fun connect(options: ConnectOptions) {
        if (state != State.CONNECTING) return
        state = State.CONNECTED
        automaticSubscription = options.isAutomaticSubscriptionEnabled
        localParticipant = LocalParticipant().also { local ->
            options.videoTracks.forEach { local.publishTrack(it) }
        }
        // Every connected room starts with one remote participant whose identity is the room name,
        // whereas in Twilio Video the remote participants are whoever else has joined.
        val remote = RemoteParticipant(name)
        participants += remote
        listener.onConnected(this)
        onMain { if (state == State.CONNECTED && automaticSubscription) remote.subscribeVideo() }
    }

    internal fun fail(exception: TwilioException) {
        if (state == State.DISCONNECTED) return
        state = State.DISCONNECTED
        listener.onConnectFailure(this, exception)
    }

    internal fun participantConnected(identity: String): RemoteParticipant? {
        if (state != State.CONNECTED) return null
        val remote = RemoteParticipant(identity)
        participants += remote
        listener.onParticipantConnected(this, remote)
        onMain {
            if (state == State.CONNECTED) {
                remote.announceVideo()
                if (automaticSubscription) remote.subscribeVideo()
            }
        }
        return remote
    }

    internal fun participantDisconnected(remote: RemoteParticipant) {
        if (state != State.CONNECTED || !participants.remove(remote)) return
        listener.onParticipantDisconnected(this, remote)
    }
}
