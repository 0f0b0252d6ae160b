/*
 * Declares how chat push tokens and payloads are handled and turned into a notification with a
 * target Intent, and, as a LifecycleEventObserver, it also receives lifecycle events.
 */
package com.jalreren.background_services

import android.content.Intent
import androidx.lifecycle.LifecycleEventObserver
import com.twilio.conversations.NotificationPayload

interface ConversationNotiManager: LifecycleEventObserver {
    suspend fun onNewToken(token: String)

    suspend fun onMessageReceived(payload: NotificationPayload)

    fun showNotification(payload: NotificationPayload)

    fun getTargetIntent(
        type: NotificationPayload.Type,
        conversationSid: String
    ): Intent
}
