/*
 * Receives Firebase Cloud Messaging callbacks and passes tokens and data payloads to the app-wide
 * notification manager on a background coroutine. Each callback launches on an IO scope backed by
 * a SupervisorJob, so one failing coroutine is logged by its exception handler without cancelling
 * the others. Messages with an empty data map are ignored.
 */
package com.jalreren.background_services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalreren.BaseApp
import com.twilio.conversations.NotificationPayload
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class ConversationNotificationService : FirebaseMessagingService() {
    init {
        Timber.d("Noti service created!")
    }

    private val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // Resolved lazily: the application context is not attached yet while the service is constructed
    internal val notiManager by lazy {
        (this.applicationContext as BaseApp).notiManager
    }

    private fun launch(block: suspend CoroutineScope.() -> Unit ): Job {
        // A new handler per launch; it only catches exceptions that escape the top-level
        // coroutine, logging them instead of crashing the process.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable, "Coroutine failed ${throwable.localizedMessage}")
        }
        return serviceScope.launch(exceptionHandler, block = block)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.tag("Notification_").d("token")

        launch {
            notiManager.onNewToken(token)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Timber.tag("Notification_").d("Received")
        launch {
            // Check if message contains a data payload.
            if (remoteMessage.data.isNotEmpty()) {
                // The FCM data map is wrapped as a Twilio NotificationPayload, whose type decides
                // whether the manager shows anything.
                val payload = NotificationPayload(remoteMessage.data)
                notiManager.onMessageReceived(payload)
            }
        }
    }
}
