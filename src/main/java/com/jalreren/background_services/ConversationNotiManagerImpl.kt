/*
 * Passes incoming Twilio conversation payloads to the chat client and posts a local notification
 * while the process is in the background. The constructor registers the instance with
 * ProcessLifecycleOwner, whose ON_START and ON_STOP events flip isBackgrounded and clear the
 * posted notification when the app comes forward. showNotification builds a one-shot PendingIntent
 * from getTargetIntent, picks a title by payload type, looks up a raw sound resource by name and
 * creates the channel before calling notify. Every post reuses NOTIFICATION_ID, so a newer
 * notification replaces the older one.
 */
package com.jalreren.background_services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.jalreren.R
import com.jalreren.common.AppSharedPreferenceHelper
import com.jalreren.twilio.ConversationClientWrapper
import com.twilio.conversations.NotificationPayload
import com.twilio.conversations.NotificationPayload.Type
import timber.log.Timber

class ConversationNotiManagerImpl (
    private val context: Context,
    private val clientWrapper: ConversationClientWrapper,
    private val appPrefHelper: AppSharedPreferenceHelper
) : ConversationNotiManager {

    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    /**
     * Starts true, so a payload handled before the first ON_START counts as background and is
     * shown; only onStateChanged changes it.
     */
    private var isBackgrounded = true

    init {
        // The lifecycle registry requires addObserver on the main thread, so this class must be
        // constructed there; the observer is also brought up to the current state at once, which
        // corrects isBackgrounded if the app is already started.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override suspend fun onNewToken(token: String) {
    }

    override suspend fun onMessageReceived(payload: NotificationPayload) {
        // The chat client sees the payload only if it already exists; otherwise only the local
        // notification path below runs.
        if (clientWrapper.isClientCreated()) {
            clientWrapper.getChatClient().handleNotification(payload)
        }

        Timber.d("Message received: $payload, ${payload.type}, $isBackgrounded")
        when (payload.type) {
            // Only show a local notification while the app is in the background
            Type.UNKNOWN -> return
            else -> if (isBackgrounded) showNotification(payload = payload)
        }
    }

    override fun getTargetIntent(
        type: NotificationPayload.Type,
        conversationSid: String
    ): Intent {
        return Intent()
    }

    override fun showNotification(payload: NotificationPayload) {
        Timber.d("showNotification: ${payload.conversationSid}")

        val targetIntent = getTargetIntent(
            payload.type,
            payload.conversationSid
        )
        // With FLAG_ONE_SHOT the pending intent can be sent only once; from API 31 it must also say
        // whether it is mutable.
        val contentIntent =
            PendingIntent.getActivity(
                context, 0, targetIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

        // A type not listed here falls back to the generic title.
        val title = when (payload.type) {
            Type.NEW_MESSAGE -> "You received new Message"
            Type.ADDED_TO_CONVERSATION -> "New conversation"
            Type.REMOVED_FROM_CONVERSATION -> "Remove from your conversation"
            else -> "Chat notification"
        }


        // Built from RGB components, so alpha is fixed at fully opaque.
        val colorCode = Color.rgb(214,10,37)
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, NOTIFICATION_CONVERSATION_ID)
                .setSmallIcon(R.drawable.jalreren_logo_white)
                .setContentTitle(title)
                .setContentText(payload.body)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(contentIntent)
                .setColor(colorCode)

        val sound = payload.sound

        // getIdentifier returns 0 when no raw resource has this name; a found name plays through
        // its android.resource URI, and any other name gets the system default sound.
        if (context.resources.getIdentifier(sound, "raw", context.packageName) != 0) {
            builder.setSound(
                Uri.parse(
                    String.format("android.resource://%s/raw/%s", context.packageName, sound)
                )
            )
            Timber.d("Playing specified sound $sound")
        } else {
            builder.setDefaults(Notification.DEFAULT_SOUND)
            Timber.d("Playing default sound")
        }

        val notification = builder.build()
        // Channels exist only from API 26, where the channel's importance takes over from the
        // builder priority; creating an existing channel id again does not override settings the
        // user changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                NOTIFICATION_CONVERSATION_ID, NOTIFICATION_NAME,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only start and stop matter; ProcessLifecycleOwner sends ON_STOP after a short delay, so
        // a quick activity recreation does not mark the app as backgrounded.
        when (event) {
            Lifecycle.Event.ON_START -> {
                isBackgrounded = false
                // Removes the chat notification posted while in background, since all posts share
                // this id.
                notificationManager.cancel(NOTIFICATION_ID)
            }
            Lifecycle.Event.ON_STOP -> {
                isBackgrounded = true
            }
            else -> return
        }
    }
}
