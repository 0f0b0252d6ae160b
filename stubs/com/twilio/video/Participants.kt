// Stand-in for Twilio Video participants: the local one publishes tracks, the simulated remote one owns one camera track.
package com.twilio.video

/**
 * LocalParticipant here has no listener and publishTrack adds the track to its list at once,
 * unlike Twilio Video, which reports publication later through a LocalParticipant listener. Each
 * RemoteParticipant owns exactly one camera video track, and its listener is called only for that
 * track's publish, subscribe, enable and disable, never for audio or data tracks.
 */
class LocalParticipant internal constructor() {
    val sid: String = newSid("PA")

    private val published = mutableListOf<LocalVideoTrack>()

    /** Tracks published so far (released tracks are refused). */
    val localVideoTracks: List<LocalVideoTrack>
        get() = published.toList()

    fun publishTrack(localVideoTrack: LocalVideoTrack): Boolean {
        if (localVideoTrack.isReleased || localVideoTrack in published) return false
        published += localVideoTrack
        return true
    }
}

class RemoteParticipant internal constructor(val identity: String) {
    interface Listener {
        fun onAudioTrackPublished(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication)

        fun onAudioTrackUnpublished(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication)

        fun onAudioTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            remoteAudioTrack: RemoteAudioTrack
        )

        fun onAudioTrackSubscriptionFailed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            twilioException: TwilioException
        )

        fun onAudioTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            remoteAudioTrack: RemoteAudioTrack
        )

        fun onVideoTrackPublished(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication)

        fun onVideoTrackUnpublished(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication)

        fun onVideoTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            remoteVideoTrack: RemoteVideoTrack
        )

        fun onVideoTrackSubscriptionFailed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            twilioException: TwilioException
        )

        fun onVideoTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            remoteVideoTrack: RemoteVideoTrack
        )

        fun onDataTrackPublished(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication)

        fun onDataTrackUnpublished(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication)

        fun onDataTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication,
            remoteDataTrack: RemoteDataTrack
        )

        fun onDataTrackSubscriptionFailed(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication,
            twilioException: TwilioException
        )

        fun onDataTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication,
            remoteDataTrack: RemoteDataTrack
        )

        fun onAudioTrackEnabled(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication)

        fun onAudioTrackDisabled(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication)

        fun onVideoTrackEnabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication)

        fun onVideoTrackDisabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication)
    }

    val sid: String = newSid("PA")

    private var listener: Listener? = null
    private val camera = RemoteVideoTrackPublication(newSid("MT"), "$identity-camera")

    /**
     * Always lists the camera publication, even before onVideoTrackPublished has been sent for it,
     * whereas Twilio Video lists only tracks the participant has published.
     */
    val remoteVideoTracks: List<RemoteVideoTrackPublication>
        get() = listOf(camera)

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    internal fun announceVideo() {
        listener?.onVideoTrackPublished(this, camera)
    }

    internal fun subscribeVideo() {
        val track = camera.subscribe() ?: return
        listener?.onVideoTrackSubscribed(this, camera, track)
    }

    internal fun enableVideo(enabled: Boolean) {
        if (!camera.setEnabled(enabled)) return
        if (enabled) listener?.onVideoTrackEnabled(this, camera) else listener?.onVideoTrackDisabled(this, camera)
    }
}
