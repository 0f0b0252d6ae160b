/*
 * Holds one Twilio Voice call and at most one pending incoming invite. connectVoice sends the
 * receiver, call type and appointment id as connect parameters and keeps the returned Call. An
 * invite set from outside is either accepted into activeCall or rejected. Mute and hold are
 * flipped against the call's current state, and with no call both report false.
 */
package com.jalreren.twilio_voip

import android.content.Context

import com.jalreren.twilio_voip.interface_.CallListener
import com.twilio.voice.Call
import com.twilio.voice.CallInvite
import com.twilio.voice.ConnectOptions
import com.twilio.voice.Voice

import timber.log.Timber

class VoiceManager {
    var activeCall: Call? = null
    var activeInviteCall: CallInvite? = null

    // Each read toggles the state and returns the new value
    val isMuted: Boolean get() = mute()
    val isHold: Boolean get() = hold()

    fun connectVoice(
        context: Context,
        isVideo: Boolean,
        receiverId: String,
        token: String,
        appointmentId: String,
        listener: CallListener
    ) {
        val params = HashMap<String, String>()
        params["to"] = receiverId
        params["call_type"] = if(isVideo) "video" else "voice"
        params["appointment_id"] = appointmentId

        val connectOptions = ConnectOptions.Builder(token)
            .params(params)
            .build()
        activeCall = Voice.connect(context, connectOptions, listener)
    }

    fun disconnectVoice() {
        activeCall?.disconnect()
        activeCall = null
    }

    private fun hold(): Boolean {
        activeCall?.hold(!(activeCall?.isOnHold ?: false))
        return activeCall?.isOnHold ?: false
    }

    private fun mute(): Boolean {
        // Takes the opposite of the current mute state; with no active call this is false and mute
        // is not called.
        val isMute = activeCall?.isMuted?.not() ?: false
        activeCall?.mute(isMute)
        return isMute
    }

    fun acceptCall(context: Context, listener: CallListener) {
        // An existing call makes the invite get rejected instead of accepted, and activeInviteCall
        // is not cleared on this branch.
        if (activeCall != null) {
            Timber.i("call is in another call")
            activeInviteCall?.reject(context)
        } else {
            when(val call = activeInviteCall) {
                null -> Timber.i("require invite call was null")
                else -> {
                    activeCall = call.accept(context, listener)
                    // Clearing the invite once it becomes the active call keeps rejectCall from
                    // acting on it later.
                    activeInviteCall = null
                }
            }
        }
    }

    fun rejectCall(context: Context) {
        activeInviteCall?.reject(context) ?: Timber.i("active invite call was null")
    }
}
