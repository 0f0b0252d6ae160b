// Stand-in for Twilio Voice call invites (Parcelable, built by Voice.handleMessage); their state lives in Voice by call sid.
package com.twilio.voice

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CallInvite internal constructor(
    val callSid: String,
    val from: String?,
    val to: String,
    val customParameters: MutableMap<String, String?>
) : Parcelable {

    /** Connects (onConnected on the main looper); onConnectFailure if the invite was cancelled, rejected or accepted already. */
    fun accept(context: Context, listener: Call.Listener): Call {
        val pending = Voice.claimInvite(callSid, VoiceDriver.InviteState.ACCEPTED)
        val call = Call(callSid, from, to, listener)
        val failure = VoiceDriver.takeConnectFailure()
            ?: if (pending) null else CallException(NOT_PENDING, "Call invite is no longer pending")
        onMain {
            if (failure != null) call.fail(failure) else call.answer()
        }
        return call
    }

    fun reject(context: Context) {
        Voice.claimInvite(callSid, VoiceDriver.InviteState.REJECTED)
    }

    private companion object {
        const val NOT_PENDING = 31000
    }
}

@Parcelize
class CancelledCallInvite internal constructor(
    val callSid: String,
    val from: String?,
    val to: String
) : Parcelable
