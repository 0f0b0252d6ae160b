// Stand-in for Twilio Voice (native engine and cloud not used): registration, outgoing calls and push parsing in memory.
package com.twilio.voice

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Registration and unregistration succeed for any non-blank access token unless VoiceDriver
 * scripts a failure. Nothing is sent to a server, so a registration lives only in the in-memory
 * map until unregister or clear. Outgoing calls are answered by VoiceDriver's simulated callee
 * instead of a dialled party.
 */
object Voice {
    enum class RegistrationChannel { FCM }

    private const val INVALID_TOKEN = 20101
    private const val INVALID_TOKEN_MESSAGE = "Invalid access token"
    private const val KEY_TYPE = "twi_message_type"
    private const val TYPE_CALL = "twilio.voice.call"
    private const val TYPE_CANCEL = "twilio.voice.cancel"

    /** fcm token -> access token of every live registration. */
    private val registrations = ConcurrentHashMap<String, String>()

    /** call sid -> state of every invite seen by handleMessage. */
    internal val invites = ConcurrentHashMap<String, VoiceDriver.InviteState>()

    fun register(
        accessToken: String,
        registrationChannel: RegistrationChannel,
        registrationToken: String,
        listener: RegistrationListener
    ) {
        val failure = VoiceDriver.takeRegistrationFailure() ?: tokenError(accessToken)
        onMain {
            if (failure != null) {
                listener.onError(failure, accessToken, registrationToken)
            } else {
                registrations[registrationToken] = accessToken
                listener.onRegistered(accessToken, registrationToken)
            }
        }
    }

    fun unregister(
        accessToken: String,
        registrationChannel: RegistrationChannel,
        registrationToken: String,
        listener: UnregistrationListener
    ) {
        val failure = VoiceDriver.takeRegistrationFailure() ?: tokenError(accessToken)
        onMain {
            if (failure != null) {
                listener.onError(failure, accessToken, registrationToken)
            } else {
                registrations.remove(registrationToken)
                listener.onUnregistered(accessToken, registrationToken)
            }
        }
    }

    /** The callee is simulated: the call rings, then connects unless [VoiceDriver.calleeAnswers] is off. */
    fun connect(context: Context, connectOptions: ConnectOptions, listener: Call.Listener): Call {
        val call = Call(newSid("CA"), null, connectOptions.params["to"], listener)
        val failure = VoiceDriver.takeConnectFailure()
            ?: if (connectOptions.accessToken.isBlank()) CallException(INVALID_TOKEN, INVALID_TOKEN_MESSAGE) else null
        onMain {
            if (failure != null) {
                call.fail(failure)
            } else {
                call.ring()
                if (VoiceDriver.calleeAnswers) onMain { call.answer() }
            }
        }
        return call
    }

    /**
     * Handles a voice push data map on the calling thread. Returns false when the map is not a
     * voice message (or lacks twi_call_sid).
     */
    fun handleMessage(context: Context, data: Map<String, String>, listener: MessageListener): Boolean {
        val callSid = data["twi_call_sid"] ?: return false
        val from = data["twi_from"]
        val to = data["twi_to"] ?: ""
        return when (data[KEY_TYPE]) {
            TYPE_CALL -> {
                val custom = data.filterKeys { !it.startsWith("twi_") }
                invites.putIfAbsent(callSid, VoiceDriver.InviteState.PENDING)
                listener.onCallInvite(CallInvite(callSid, from, to, LinkedHashMap<String, String?>(custom)))
                true
            }
            TYPE_CANCEL -> {
                claimInvite(callSid, VoiceDriver.InviteState.CANCELLED)
                listener.onCancelledCallInvite(CancelledCallInvite(callSid, from, to), null)
                true
            }
            else -> false
        }
    }

    internal fun registeredTokens(): Set<String> = registrations.keys.toSet()

    internal fun clear() {
        registrations.clear()
        invites.clear()
    }

    /** Moves a pending (or unknown) invite to [state]; false if it was already answered, rejected or cancelled. */
    internal fun claimInvite(callSid: String, state: VoiceDriver.InviteState): Boolean {
        var claimed = false
        invites.compute(callSid) { _, current ->
            if (current == null || current == VoiceDriver.InviteState.PENDING) {
                claimed = true
                state
            } else {
                current
            }
        }
        return claimed
    }

    private fun tokenError(accessToken: String): RegistrationException? =
        if (accessToken.isBlank()) RegistrationException(INVALID_TOKEN, INVALID_TOKEN_MESSAGE) else null
}

interface RegistrationListener {
    fun onRegistered(accessToken: String, fcmToken: String)

    fun onError(registrationException: RegistrationException, accessToken: String, fcmToken: String)
}

interface UnregistrationListener {
    fun onUnregistered(accessToken: String?, fcmToken: String?)

    fun onError(registrationException: RegistrationException, accessToken: String, fcmToken: String)
}

interface MessageListener {
    fun onCallInvite(callInvite: CallInvite)

    fun onCancelledCallInvite(cancelledCallInvite: CancelledCallInvite, callException: CallException?)
}

class ConnectOptions private constructor(val accessToken: String, val params: Map<String, String>) {
    class Builder(private val accessToken: String) {
        private var params: Map<String, String> = emptyMap()

        fun params(params: Map<String, String>): Builder = apply { this.params = params.toMap() }

        fun build(): ConnectOptions = ConnectOptions(accessToken, params)
    }
}

class RegistrationException(val errorCode: Int, message: String) : Exception(message)

class CallException(val errorCode: Int, message: String) : Exception(message)

internal fun onMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

internal fun newSid(prefix: String): String = prefix + UUID.randomUUID().toString().replace("-", "")
