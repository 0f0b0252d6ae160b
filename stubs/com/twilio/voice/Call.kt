// Stand-in for Twilio Voice Call: call state kept in memory; every event reaches the listener on the main looper.
package com.twilio.voice

/**
 * Here the state changes only through internal calls from Voice, CallInvite and VoiceDriver. mute
 * and hold only set flags, and onReconnecting and onReconnected are never called, unlike Twilio
 * Voice, which calls them when the network drops.
 */
class Call internal constructor(
    val sid: String?,
    val from: String?,
    val to: String?,
    private val listener: Listener
) {
    enum class State { CONNECTING, RINGING, CONNECTED, RECONNECTING, DISCONNECTED }

    enum class CallQualityWarning { HIGH_JITTER, LOW_MOS, HIGH_PACKET_LOSS, HIGH_RTT, CONSTANT_AUDIO_INPUT_LEVEL }

    interface Listener {
        fun onConnectFailure(call: Call, callException: CallException)

        fun onRinging(call: Call)

        fun onConnected(call: Call)

        fun onReconnecting(call: Call, callException: CallException)

        fun onReconnected(call: Call)

        fun onDisconnected(call: Call, callException: CallException?)

        fun onCallQualityWarningsChanged(
            call: Call,
            currentWarnings: MutableSet<CallQualityWarning>,
            previousWarnings: MutableSet<CallQualityWarning>
        ) {
        }
    }

    @Volatile
    var state: State = State.CONNECTING
        private set

    @Volatile
    var isMuted: Boolean = false
        private set

    @Volatile
    var isOnHold: Boolean = false
        private set

    private var warnings: Set<CallQualityWarning> = emptySet()

    fun mute(mute: Boolean) {
        if (state != State.DISCONNECTED) isMuted = mute
    }

    fun hold(hold: Boolean) {
        if (state != State.DISCONNECTED) isOnHold = hold
    }

    /** Reports onDisconnected(call, null); does nothing once disconnected. */
    fun disconnect() {
        end(null)
    }

    internal fun ring() {
        if (state != State.CONNECTING) return
        state = State.RINGING
        listener.onRinging(this)
    }

    internal fun answer() {
        if (state != State.CONNECTING && state != State.RINGING) return
        state = State.CONNECTED
        listener.onConnected(this)
    }

    internal fun fail(exception: CallException) {
        if (state == State.DISCONNECTED) return
        state = State.DISCONNECTED
        listener.onConnectFailure(this, exception)
    }

    internal fun end(exception: CallException?) {
        if (state == State.DISCONNECTED) return
        state = State.DISCONNECTED
        isOnHold = false
        onMain { listener.onDisconnected(this, exception) }
    }

    internal fun changeWarnings(current: Set<CallQualityWarning>) {
        if (state == State.DISCONNECTED || current == warnings) return
        val previous = warnings
        warnings = current.toSet()
        listener.onCallQualityWarningsChanged(this, current.toMutableSet(), previous.toMutableSet())
    }
}
