// Stand-in for Twilio Video 5.x (native engine and cloud not used): connect, log levels, connect options, errors.
package com.twilio.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

/**
 * Any non-blank access token is accepted here; connect fails only for a blank token or a failure
 * scripted through VideoDriver.failNextConnect. Log levels are only stored and read back, and
 * network quality is only recorded in ConnectOptions.
 */
object Video {
    private const val INVALID_TOKEN = 20101

    private var logLevel = LogLevel.OFF
    private val moduleLogLevels = mutableMapOf<LogModule, LogLevel>()

    fun getLogLevel(): LogLevel = logLevel

    fun setLogLevel(level: LogLevel) {
        logLevel = level
    }

    fun getModuleLogLevel(module: LogModule): LogLevel = moduleLogLevels[module] ?: logLevel

    fun setModuleLogLevel(module: LogModule, level: LogLevel) {
        moduleLogLevels[module] = level
    }

    /**
     * Joins the room on the main looper: onConnected with one remote participant named after the
     * room, whose video track is then subscribed (if automatic subscription is on).
     */
    fun connect(context: Context, connectOptions: ConnectOptions, roomListener: Room.Listener): Room {
        val room = Room(connectOptions.roomName, roomListener)
        val failure = VideoDriver.takeConnectFailure()
            ?: if (connectOptions.accessToken.isBlank()) {
                TwilioException(INVALID_TOKEN, "Invalid Access Token", "The access token is empty")
            } else {
                null
            }
        onMain {
            if (failure != null) room.fail(failure) else room.connect(connectOptions)
        }
        return room
    }
}

enum class LogLevel { ALL, TRACE, DEBUG, INFO, WARNING, ERROR, FATAL, OFF }

enum class LogModule { CORE, PLATFORM, SIGNALING, WEBRTC }

class ConnectOptions private constructor(
    val accessToken: String,
    val roomName: String?,
    val videoTracks: List<LocalVideoTrack>,
    val isAutomaticSubscriptionEnabled: Boolean,
    val isNetworkQualityEnabled: Boolean
) {
    class Builder(private val accessToken: String) {
        private var roomName: String? = null
        private var videoTracks: List<LocalVideoTrack> = emptyList()
        private var automaticSubscription = true
        private var networkQuality = false

        fun roomName(roomName: String): Builder = apply { this.roomName = roomName }

        fun videoTracks(videoTracks: List<LocalVideoTrack>): Builder = apply { this.videoTracks = videoTracks.toList() }

        fun enableAutomaticSubscription(enable: Boolean): Builder = apply { automaticSubscription = enable }

        fun enableNetworkQuality(enable: Boolean): Builder = apply { networkQuality = enable }

        fun build(): ConnectOptions =
            ConnectOptions(accessToken, roomName, videoTracks, automaticSubscription, networkQuality)
    }
}

class TwilioException(val code: Int, message: String, val explanation: String? = null) : Exception(message)

internal fun onMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

internal fun newSid(prefix: String): String = prefix + UUID.randomUUID().toString().replace("-", "")
