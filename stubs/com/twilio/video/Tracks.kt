// Stand-in for Twilio Video tracks and publications: enabled flags and attached renderers kept in memory, no media.
package com.twilio.video

import android.content.Context

/**
 * Tracks carry no media in this stub: a VideoView added as a renderer is only recorded and never
 * gets frames, unlike Twilio Video, which draws the track's video into it.
 */
abstract class VideoTrack internal constructor(val name: String, enabled: Boolean) {
    private val attached = mutableListOf<VideoView>()

    @Volatile
    protected var enabledFlag: Boolean = enabled

    open val isEnabled: Boolean
        get() = enabledFlag

    val renderers: List<VideoView>
        get() = attached.toList()

    fun addRenderer(videoView: VideoView) {
        if (videoView !in attached) attached += videoView
    }
}

class LocalVideoTrack private constructor(
    name: String,
    enabled: Boolean,
    val videoCapturer: CameraCapturer
) : VideoTrack(name, enabled) {
    var isReleased: Boolean = false
        private set

    override val isEnabled: Boolean
        get() = !isReleased && enabledFlag

    fun enable(enable: Boolean) {
        if (!isReleased) enabledFlag = enable
    }

    /** Stops the capturer; the track cannot be enabled or published again. */
    fun release() {
        if (isReleased) return
        isReleased = true
        videoCapturer.stopCapture()
    }

    companion object {
        /**
         * In this stub create always returns a track and marks the capturer as capturing, whereas
         * Twilio Video's create can return null when the capturer cannot start.
         */
        @JvmStatic
        fun create(context: Context, enabled: Boolean, videoCapturer: CameraCapturer): LocalVideoTrack {
            videoCapturer.startCapture()
            return LocalVideoTrack(newSid("LT"), enabled, videoCapturer)
        }
    }
}

class RemoteVideoTrack internal constructor(val sid: String, name: String, enabled: Boolean) : VideoTrack(name, enabled) {
    internal fun setEnabled(enabled: Boolean) {
        enabledFlag = enabled
    }
}

class RemoteVideoTrackPublication internal constructor(val trackSid: String, val trackName: String) {
    var isTrackEnabled: Boolean = true
        private set

    var remoteVideoTrack: RemoteVideoTrack? = null
        private set

    val isTrackSubscribed: Boolean
        get() = remoteVideoTrack != null

    /** Returns the new track, or null if already subscribed. */
    internal fun subscribe(): RemoteVideoTrack? {
        if (remoteVideoTrack != null) return null
        return RemoteVideoTrack(trackSid, trackName, isTrackEnabled).also { remoteVideoTrack = it }
    }

    /** Returns false if nothing changed. */
    internal fun setEnabled(enabled: Boolean): Boolean {
        if (isTrackEnabled == enabled) return false
        isTrackEnabled = enabled
        remoteVideoTrack?.setEnabled(enabled)
        return true
    }
}

class RemoteAudioTrack internal constructor(val sid: String, val name: String)

class RemoteAudioTrackPublication internal constructor(val trackSid: String, val trackName: String)

class RemoteDataTrack internal constructor(val sid: String, val name: String)

class RemoteDataTrackPublication internal constructor(val trackSid: String, val trackName: String)
