/*
 * Hands every received broadcast, unchanged and possibly null, to a ReceiverComponent.
 */
package com.jalreren.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jalreren.di.ReceiverComponent

class AppointmentActionReceiver : BroadcastReceiver() {

    /**
     * Built on the first onReceive and reused for later broadcasts to this receiver instance.
     */
    private val component by lazy { ReceiverComponent() }

    override fun onReceive(context: Context?, intent: Intent?) {
        component.onReceive(context, intent)
    }
}
