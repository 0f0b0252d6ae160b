/*
 * Receives Firebase Cloud Messaging pushes and routes them by payload. Payloads the Twilio Voice
 * SDK recognizes become intents to CallNotificationService for incoming or cancelled calls. Any
 * other non-empty data payload is handed to the Conversations client, shown as a local
 * notification, announced by a delayed local broadcast and used to trigger a message cache
 * refresh. The service also observes the process lifecycle, registering in init and unregistering
 * in onDestroy, to keep a background flag. Background work runs on a private IO scope whose launch
 * helper logs failures through Timber.
 */
package com.jalreren

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.manager.NotificationHandler
import com.jalreren.twilio.ConversationClientWrapper
import com.jalreren.twilio_voip.CallNotificationService
import com.twilio.conversations.NotificationPayload
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite
import com.twilio.voice.MessageListener
import com.twilio.voice.Voice
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber

class FcmPushService : FirebaseMessagingService(), LifecycleEventObserver {

    /**
     * Starts true, so the app counts as backgrounded until the first ON_START event arrives.
     */
    private var isBackground = true

    init {
        // Register this class as a process lifecycle observer.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Only the data map is inspected, and an empty map means the message is dropped without
        // further handling.
        remoteMessage.data.let { data ->
            if (data.isNotEmpty()) {
                // Intercept Twilio Voice SDK payloads here and forward to the SDK. If the remote
                // message is not handled by the twilio voice sdk, process the push notification
                // in the app.
                if (!Voice.handleMessage(this, remoteMessage.data, object : MessageListener {
                    override fun onCallInvite(callInvite: CallInvite) {
                        // The notification id is the current epoch milliseconds truncated to its
                        // low 32 bits, so it can be negative. The android_token custom parameter
                        // is forwarded as the access token.
                        handleInvite(callInvite, System.currentTimeMillis().toInt(), this@FcmPushService, callInvite.customParameters["android_token"])

                    }

                    override fun onCancelledCallInvite(cancelledCallInvite: CancelledCallInvite, callException: CallException?) {
                        handleCanceledCallInvite(cancelledCallInvite, this@FcmPushService)
                    }
                })) {
                    val notificationHandler = NotificationHandler.getInstance(applicationContext,"NOTIFY_CHANNEL")
                    // Chat sdk
                    launch {
                        // The client is created on first use so that a freshly started process can
                        // still pass the payload to the Conversations SDK. This coroutine runs
                        // concurrently with the notification call below, so their relative order
                        // is not fixed.
                        if(!clientWrapper.isClientCreated()) clientWrapper.create(applicationContext)
                        val twilioClient = clientWrapper.getChatClient()
                        twilioClient.handleNotification(NotificationPayload(remoteMessage.data))
                    }
                    notificationHandler.handleNotification(remoteMessage)

                    // Receivers of "new-push-event" get it on the main thread after a fixed 2000
                    // ms, whether or not the coroutines launched here have finished.
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Notify local listeners about the new push event
                        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("new-push-event"))
                    }, 2000)

                        // Refresh the messages and add them to the cache
                        launch { twilioRepository.refreshTheMessagesAndAddToCache() }
                }
            }
        }
    }

    /**
     * Koin's inject is lazy, so these are resolved on first access inside the coroutines, not when
     * the service is constructed.
     */
    private val clientWrapper by inject<ConversationClientWrapper>()
    private val twilioRepository by inject<TwilioRepository>()

    override fun onNewToken(token: String) {
    }

    override fun onDestroy() {
        // Removing the observer before super.onDestroy stops ProcessLifecycleOwner from holding a
        // reference to a destroyed service.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroy()
    }

    /**
     * The token is written into the invite's custom parameters before the invite is parcelled.
     * CallNotificationService therefore receives it both inside the invite and as a separate
     * extra.
     */
    private fun handleInvite(callInvite: CallInvite, notificationId: Int, context: Context, twilioToken: String?) {
        // Send call invite details in the form of an intent to the service
        callInvite.customParameters["twilio_access_token"] = twilioToken
        val intent =
            Intent(this, CallNotificationService::class.java).apply {
                action = "ACTION_INCOMING_CALL"
                putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
                putExtra("INCOMING_CALL_INVITE", callInvite)
                putExtra("twilio_access_token", twilioToken)
            }
        context.applicationContext.startService(intent)
    }

    /**
     * The CallException supplied by the SDK is not passed on; only the cancelled invite reaches
     * the service.
     */
    private fun handleCanceledCallInvite(cancelledCallInvite: CancelledCallInvite, context: Context) {
        val intent = Intent(this, CallNotificationService::class.java).apply {
            action = "ACTION_CANCEL_CALL"
            putExtra("CANCELLED_CALL_INVITE", cancelledCallInvite)
        }
        context.applicationContext.startService(intent)
    }

    /**
     * Only ON_START and ON_STOP change the flag; ON_RESUME, ON_PAUSE and the other events leave it
     * untouched.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP ->
                // app moved to background
                isBackground = true
            Lifecycle.Event.ON_START ->
                // app moved to foreground
                isBackground = false
            else -> {

            }
        }
    }

    /**
     * Coroutine scope for the whole class.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Default shorthand for running a coroutine in a [serviceScope] context.
     */
    private fun launch(
        block: suspend CoroutineScope.() -> Unit,
    ) = serviceScope.launch(
        CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable, "Coroutine failed ${throwable.localizedMessage}")
        },
        block = block)

}
