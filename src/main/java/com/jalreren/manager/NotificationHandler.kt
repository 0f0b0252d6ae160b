/*
 * Turns incoming push messages into system notifications that open the right screen in either the
 * doctor or the patient build of the app. handleNotification is the entry point: it asks
 * buildNotification for a Notification and posts it, and any exception goes to Sentry instead of
 * propagating. buildNotification reads the twi_title and twi_body data keys and wraps the data in
 * a Twilio NotificationPayload. Unknown payload types are routed by exact title text, and chat
 * payloads go to the chat intent builders. On Android O and above it also registers the channel
 * with a custom sound and plays that sound through MediaPlayer before returning.
 */
package com.jalreren.manager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import com.jalreren.R
import com.jalreren.extensions.getDoctorPendingIntentFromPkgName
import com.jalreren.extensions.getPatientHomePendingIntentFromPkgName
import com.jalreren.extensions.getPatientPendingIntentForChat
import com.jalreren.extensions.getPatientPendingIntentFromPkgName
import com.twilio.conversations.NotificationPayload
import io.sentry.Sentry
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

/**
 * Holds the Context and channel id from the first getInstance call; every notification built later
 * uses them.
 */
class NotificationHandler private constructor(
    private val context: Context,
    private val channelId: String
) {
    private val requestID = System.currentTimeMillis().toInt()
    private val atomicInteger = AtomicInteger()

    companion object {
        private lateinit var instance: NotificationHandler
        fun getInstance(context: Context, channelId: String): NotificationHandler {
            // Only the first call constructs the instance; later calls return it unchanged and
            // ignore the context and channelId they pass.
            if (!::instance.isInitialized) {
                instance = NotificationHandler(context, channelId)
            }
            return instance
        }
    }

    fun handleNotification(remoteMessage: RemoteMessage) {
        val manager = NotificationManagerCompat.from(context)

        try {
            // Current time in milliseconds truncated to Int, so the id can be negative. Two
            // notifications posted in the same millisecond get the same id, and the second
            // replaces the first.
            val notificationId = System.currentTimeMillis().toInt()
            manager.notify(notificationId, buildNotification(remoteMessage, manager))

        } catch (t: Throwable) {
            // Any failure while building or posting, such as a resource lookup or channel error,
            // is reported here and no notification is shown.
            Sentry.captureException(t)
        }
    }

    private fun buildNotification(
        data: RemoteMessage,
        manager: NotificationManagerCompat
    ): Notification {

        // Missing keys give null. A null title matches no case below, so doctor builds open home
        // with no action_type and patient builds open the splash intent.
        val title = data.data["twi_title"];
        val body = data.data["twi_body"];
        val action = data.data["twi_action"];


        // The payload's type decides between the title-based path and the chat path.
        val payload = NotificationPayload(data.data)

        // Points at res/raw/noti_sound inside this package and serves as both the builder's sound
        // and the channel's sound.
        val soundUri =
            Uri.parse("android.resource://" + context.packageName + "/raw/noti_sound")

        val packageName = context.packageName
        val pendingIntent: PendingIntent

        // Plain substring test: any package id containing "doctor" takes the doctor routing.
        val isDoctorApp = packageName.contains("doctor");

        // UNKNOWN means the data is not a recognised conversation push, so routing depends on an
        // exact, case-sensitive title match.
        if (payload.type == NotificationPayload.Type.UNKNOWN) {
            pendingIntent = if (isDoctorApp) {
                val intent = getDoctorPendingIntentFromPkgName()
                // A title other than these two still opens doctor home, just without an
                // action_type extra.
                when (title) {
                    "Appointment Reminder" -> {
                        intent.putExtra("action_type", "reminder")
                    }
                    "New Appointment!" -> {
                        intent.putExtra("action_type", "appointment")
                    }
                }
                doctorHomeIntent(intent)
            } else {
                when (title) {
                    "Doctor's prescriptions and EMR" -> {
                        patientPrescriptionsIntent()
                    }
                    else -> {
                        patientSplashIntent()
                    }
                }
            }

        }else{
            // Conversation pushes open chat screens, whose intents carry the conversation sid.
            pendingIntent = if (isDoctorApp) {
                chatIntentForDoctor(payload)
            } else {
                chatIntentForPatient(payload)
            }
            Timber.d(pendingIntent.toString())
        }

        // Declared var because the priority is reassigned below on Android N and above.
        var notiBuilder = NotificationCompat.Builder(
            context, channelId
        )
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setSmallIcon(R.drawable.jalreren_logo_white)
            .setWhen(data.sentTime)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setColor(ContextCompat.getColor(context, R.color.color_green))

        // notification channels are required from Android O
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Alarm usage attributes that the channel applies to its sound.
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build()

            val notificationName = context.getString(R.string.notification_channel_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationDescription =
                context.getString(R.string.notification_channel_description)


            // If a channel with this id already exists, Android keeps its sound and importance and
            // only updates name and description. Changes to those values therefore reach only a
            // new channel id or a fresh install.
            val notificationChannel = NotificationChannel(
                channelId,
                notificationName, importance
            )
            notificationChannel.description = notificationDescription
            notificationChannel.setSound(soundUri, audioAttributes)
            notificationChannel.setShowBadge(true)

            // The bell plays here while the notification is still being built, before notify is
            // called, and only on O and above.
            chimeBell()

            manager.createNotificationChannel(notificationChannel)
        }

        // Priority only affects devices below O; on O and above the channel importance governs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notiBuilder = notiBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
        }

        return notiBuilder.build()
    }

    /**
     * Uses the current time as the request code so each notification gets its own PendingIntent.
     * FLAG_IMMUTABLE exists only from API 23, hence the M check, which the other intent builders
     * repeat.
     */
    private fun chatIntentForDoctor(payload: NotificationPayload): PendingIntent {
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            generateChatIntentForDoctor(payload),
            flag
        )
    }

    private fun chatIntentForPatient(payload: NotificationPayload): PendingIntent {
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            generateChatIntentForPatient(payload),
            flag
        )
    }


    private fun patientSplashIntent(): PendingIntent {
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

        // The fixed request code 0 with FLAG_UPDATE_CURRENT makes every splash notification share
        // one PendingIntent, so a newer one updates the older one's extras.
        return PendingIntent.getActivity(
            context,
            0,
            getPatientPendingIntentFromPkgName(),
            flag
        )
    }

    /**
     * Wraps the doctor home intent, already given its action_type by buildNotification, with a
     * time-based request code.
     */
    private fun doctorHomeIntent(intent: Intent): PendingIntent {
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            flag
        )
    }

    private fun patientPrescriptionsIntent(): PendingIntent {

        val intent = getPatientHomePendingIntentFromPkgName()
        // This extra is what tells the patient home screen to show completed items rather than its
        // default view.
        intent.putExtra("action_type", "go_to_completed")
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            flag
        )
    }

    private fun generateChatIntentForDoctor(payload: NotificationPayload): Intent {
        val activityIntent: Intent = getDoctorPendingIntentFromPkgName()
        Timber.d(payload.toString())
        // Payload types other than the two below leave the intent without action_type or
        // conversationSid extras.
        when (payload.type) {
            NotificationPayload.Type.NEW_MESSAGE -> {
                Timber.d("New message")
                activityIntent.putExtra("action_type", "new_message")
                activityIntent.putExtra("conversationSid", payload.conversationSid)
            }

            NotificationPayload.Type.ADDED_TO_CONVERSATION -> {
                Timber.d("Add to conversation")
                activityIntent.putExtra("action_type", "added_to_conversation")
                activityIntent.putExtra("conversationSid", payload.conversationSid)

            }

            else -> {
                Timber.d("Other payload")
            }
        }


        return activityIntent;
    }

    /**
     * Same routing as the doctor version but starts from the patient chat intent and can add a
     * customer-service flag.
     */
    private fun generateChatIntentForPatient(payload: NotificationPayload): Intent {
        val activityIntent: Intent = getPatientPendingIntentForChat()
        Timber.tag("Notification_").d(payload.author.toString())

        when (payload.type) {
            NotificationPayload.Type.NEW_MESSAGE -> {
                activityIntent.putExtra("action_type", "new_message")
                activityIntent.putExtra("conversationSid", payload.conversationSid)
                // Exact author match; the flag is only ever added for NEW_MESSAGE payloads.
                if (payload.author == "Customer Service") {
                    activityIntent.putExtra("is_for_customer_service", true)
                }
            }

            NotificationPayload.Type.ADDED_TO_CONVERSATION -> {
                activityIntent.putExtra("action_type", "added_to_conversation")
                activityIntent.putExtra("conversationSid", payload.conversationSid)
            }

            else -> {

            }
        }

        return activityIntent;
    }


    private fun chimeBell() {
        // MediaPlayer.create returns null when the resource cannot be prepared. The calls below
        // then throw, and handleNotification's catch reports it, so no notification is posted.
        MediaPlayer.create(context, R.raw.noti_sound).apply {
            // Releases the player once playback ends; nothing else keeps a reference to it.
            setOnCompletionListener { it.release() }
            start()
        }
    }

    /**
     * Sets up the same channel id as buildNotification, but with IMPORTANCE_LOW, through the
     * system NotificationManager, and without playing the bell.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val soundUri =
                Uri.parse("android.resource://" + context.packageName + "/raw/noti_sound")

            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build()

            val notificationName = context.getString(R.string.notification_channel_name)
            val importance = NotificationManager.IMPORTANCE_LOW
            val notificationDescription =
                context.getString(R.string.notification_channel_description)

            val notificationChannel = NotificationChannel(
                channelId,
                notificationName, importance
            )
            notificationChannel.description = notificationDescription
            notificationChannel.setSound(soundUri, audioAttributes)
            notificationChannel.setShowBadge(true)

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

}
