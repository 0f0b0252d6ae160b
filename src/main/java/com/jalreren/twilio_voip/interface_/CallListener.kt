package com.jalreren.twilio_voip.interface_

import com.twilio.voice.Call
import com.twilio.voice.CallException
import timber.log.Timber

/**
 * Call.Listener whose reconnect events are only logged, so call screens override just the
 * ringing, connect and disconnect events.
 */
interface CallListener : Call.Listener {

    override fun onReconnecting(call: Call, callException: CallException) {
        Timber.i("onReconnecting ${callException.message}")
    }

    override fun onReconnected(call: Call) {
        Timber.i("onReconnected")
    }
}
