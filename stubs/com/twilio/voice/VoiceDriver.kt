// Test driver for the Twilio Voice stand-in: scripts failures and the remote side, since no cloud is behind it.
package com.twilio.voice

object VoiceDriver {
    enum class InviteState { PENDING, ACCEPTED, REJECTED, CANCELLED }

    /** When false, outgoing calls stay RINGING until [answer]. */
    @Volatile
    var calleeAnswers: Boolean = true

    private var nextConnectFailure: CallException? = null
    private var nextRegistrationFailure: RegistrationException? = null

    /** FCM tokens registered and not unregistered since the last [reset]. */
    val registeredFcmTokens: Set<String>
        get() = Voice.registeredTokens()

    /** The next Voice.connect or CallInvite.accept reports onConnectFailure with [exception]. */
    @Synchronized
    fun failNextConnect(exception: CallException) {
        nextConnectFailure = exception
    }

    /** The next register or unregister reports onError with [exception]. */
    @Synchronized
    fun failNextRegistration(exception: RegistrationException) {
        nextRegistrationFailure = exception
    }

    fun answer(call: Call) = onMain { call.answer() }

    fun remoteHangup(call: Call, exception: CallException? = null) = onMain { call.end(exception) }

    fun changeQualityWarnings(call: Call, warnings: Set<Call.CallQualityWarning>) =
        onMain { call.changeWarnings(warnings) }

    fun inviteState(callSid: String): InviteState? = Voice.invites[callSid]

    @Synchronized
    fun reset() {
        calleeAnswers = true
        nextConnectFailure = null
        nextRegistrationFailure = null
        Voice.clear()
    }

    @Synchronized
    internal fun takeConnectFailure(): CallException? = nextConnectFailure.also { nextConnectFailure = null }

    @Synchronized
    internal fun takeRegistrationFailure(): RegistrationException? =
        nextRegistrationFailure.also { nextRegistrationFailure = null }
}
