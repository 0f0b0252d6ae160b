/*
 * Each start intent is dispatched on its action. An incoming-call start stores the invite and
 * token in fields, posts the ongoing notification and, if the app is visible, opens the call
 * screen at once. Notification buttons come back as new start intents carrying the invite, so
 * accept and reject work even without the fields, which serve only as a fallback. A cancel acts
 * only on the stored invite, matched by call sid. Every terminal path ends in stop, which clears
 * both fields and leaves the foreground.
 */
package com.jalreren.twilio_voip

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jalreren.twilio_voip.presentation.VoipActivity
import com.jalreren.twilio_voip.utils.ACTION_ACCEPT
import com.jalreren.twilio_voip.utils.ACTION_CANCEL_CALL
import com.jalreren.twilio_voip.utils.ACTION_INCOMING_CALL
import com.jalreren.twilio_voip.utils.ACTION_REJECT
import com.jalreren.twilio_voip.utils.ACTION_STOP
import com.jalreren.twilio_voip.utils.AppointmentType
import com.jalreren.twilio_voip.utils.CANCELLED_CALL_INVITE
import com.jalreren.twilio_voip.utils.INCOMING_CALL_INVITE
import com.jalreren.twilio_voip.utils.INCOMING_CALL_NOTIFICATION_ID
import com.jalreren.twilio_voip.utils.PARAM_CALL_TYPE
import com.jalreren.twilio_voip.utils.PARAM_NAME
import com.jalreren.twilio_voip.utils.PARAM_PROFILE
import com.jalreren.twilio_voip.utils.PARAM_ROOM_ID
import com.jalreren.twilio_voip.utils.PARAM_TWILIO_TOKEN
import com.jalreren.twilio_voip.utils.VOICE_CHANNEL_HIGH_IMPORTANCE
import com.jalreren.twilio_voip.utils.VOICE_CHANNEL_LOW_IMPORTANCE
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite
import timber.log.Timber

/**
 * Rings for an incoming call invite handed over by FcmPushService: shows the incoming-call
 * notification (as a foreground service, so it lives until the call is answered, declined or
 * cancelled) and forwards answer, decline and cancel to the call screen as local broadcasts.
 * The call screen stops it with ACTION_STOP.
 */
class CallNotificationService : Service() {

    /**
     * Resolved on first use, which is channel creation during an incoming call.
     */
    private val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * The invite now ringing: set by handleIncomingCall and cleared by stop. It is used when an
     * accept or reject intent carries no invite, and it is the only invite a cancel can match.
     */
    private var activeInvite: CallInvite? = null
    /**
     * Token from the incoming-call intent; voipIntent prefers it over the token in the invite's
     * custom parameters.
     */
    private var accessToken: String? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.i("onStartCommand ${intent?.action}")
        when (intent?.action) {
            ACTION_INCOMING_CALL -> {
                val invite = intent.getParcelableExtra<CallInvite>(INCOMING_CALL_INVITE)
                if (invite != null) {
                    // Without an explicit id, the call sid's hash is used. The same id serves as
                    // the notification id and as the request code of every pending intent for this
                    // call.
                    handleIncomingCall(
                        invite,
                        intent.getIntExtra(INCOMING_CALL_NOTIFICATION_ID, invite.callSid.hashCode()),
                        intent.getStringExtra(PARAM_TWILIO_TOKEN)
                    )
                }
            }
            // Buttons built in handleIncomingCall put the invite in the intent; the stored invite
            // covers intents that lack it.
            ACTION_ACCEPT -> accept(intent.getParcelableExtra(INCOMING_CALL_INVITE) ?: activeInvite)
            ACTION_REJECT -> reject(intent.getParcelableExtra(INCOMING_CALL_INVITE) ?: activeInvite)
            // A missing cancelled invite has a null sid, so it never matches the ringing invite.
            ACTION_CANCEL_CALL ->
                handleCancelledCall(intent.getParcelableExtra(CANCELLED_CALL_INVITE))
            ACTION_STOP -> stop()
        }
        // If the process dies, the system does not restart the service with a null intent, so a
        // stale ring cannot come back.
        return START_NOT_STICKY
    }

    private fun handleIncomingCall(invite: CallInvite, notificationId: Int, token: String?) {
        activeInvite = invite
        accessToken = token
        createChannels()
        // While the app is on screen the call screen opens at once and the notification stays
        // quiet; otherwise a heads-up notification with a full-screen intent rings instead.
        val isAppVisible =
            ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        // From Android 8 on, the channel decides importance; the builder's priority does the same
        // on older versions.
        val channelId =
            if (isAppVisible) VOICE_CHANNEL_LOW_IMPORTANCE else VOICE_CHANNEL_HIGH_IMPORTANCE
        // This shares the answer intent's request code but has a different action, so the two
        // activity pending intents stay distinct. FLAG_UPDATE_CURRENT refreshes their extras when
        // the same id posts again.
        val openIntent = PendingIntent.getActivity(
            this, notificationId, voipIntent(ACTION_INCOMING_CALL, invite), pendingIntentFlags()
        )
        // A notification action may not start an activity through a service, so without an open
        // call screen the answer button opens it directly with ACTION_ACCEPT.
        val answerIntent = if (isAppVisible) {
            // With the app visible, the tap returns here as ACTION_ACCEPT, and accept broadcasts
            // it to the open call screen.
            PendingIntent.getService(
                this, notificationId, serviceIntent(ACTION_ACCEPT, invite), pendingIntentFlags()
            )
        } else {
            PendingIntent.getActivity(
                this,
                notificationId,
                voipIntent(ACTION_ACCEPT, invite).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                pendingIntentFlags()
            )
        }
        // Decline always goes through the service, which rejects the invite itself when no call
        // screen takes the broadcast.
        val declineIntent = PendingIntent.getService(
            this, notificationId, serviceIntent(ACTION_REJECT, invite), pendingIntentFlags()
        )

        // Uses the custom name parameter, then the invite's from value, then a fixed text.
        val callerName = callerName(invite) ?: "Unknown"
        val incomingText = if (isVideoCall(invite)) "Incoming video call" else "Incoming voice call"
        val smallView = callView(
            R.layout.layout_incoming_call_notification, callerName, incomingText, answerIntent, declineIntent
        )
        // The large layout serves both the expanded view and the heads-up view.
        val largeView = callView(
            R.layout.layout_incoming_call_notification_large, callerName, incomingText, answerIntent, declineIntent
        )

        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_call_answer)
            .setContentTitle(callerName)
            .setContentText(incomingText)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(
                if (isAppVisible) NotificationCompat.PRIORITY_LOW else NotificationCompat.PRIORITY_MAX
            )
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOngoing(true)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(smallView)
            .setCustomBigContentView(largeView)
            .setCustomHeadsUpContentView(largeView)
            .setContentIntent(openIntent)
        // In the foreground the call screen is started directly below, so a full-screen intent
        // would only duplicate it.
        if (!isAppVisible) {
            builder.setFullScreenIntent(openIntent, true)
        }
        // Keeps the service alive under notificationId while the call rings; stopForeground in
        // stop takes the notification down again.
        startForeground(notificationId, builder.build())

        if (isAppVisible) {
            startActivity(voipIntent(ACTION_INCOMING_CALL, invite))
        }
    }

    /**
     * sendBroadcast returning false means no call screen is registered, so the screen is opened
     * with ACTION_ACCEPT instead. When there is no invite at all, only the ring stops.
     */
    private fun accept(invite: CallInvite?) {
        // An open call screen answers on the broadcast; otherwise it is opened to answer.
        if (!broadcast(ACTION_ACCEPT, invite) && invite != null) {
            startActivity(voipIntent(ACTION_ACCEPT, invite))
        }
        stop()
    }

    private fun reject(invite: CallInvite?) {
        // An open call screen rejects and closes on the broadcast; otherwise reject here.
        if (!broadcast(ACTION_REJECT, invite)) {
            // With a null invite and no listener, nothing is rejected and the ring just stops.
            invite?.reject(applicationContext)
        }
        stop()
    }

    private fun handleCancelledCall(cancelledInvite: CancelledCallInvite?) {
        val invite = activeInvite
        // Only the ringing invite is cancelled: once it is answered or declined, or for another
        // call, the call screen is left alone.
        if (invite == null || invite.callSid != cancelledInvite?.callSid) {
            // With no call ringing, the service has nothing left to do. A cancel for some other
            // call leaves the current ring running.
            if (invite == null) stopSelf()
            return
        }
        broadcast(ACTION_CANCEL_CALL, invite)
        stop()
    }

    /**
     * Clears the shared fields before leaving the foreground; stopForeground(true) also removes
     * the notification and its buttons.
     */
    private fun stop() {
        activeInvite = null
        accessToken = null
        @Suppress("DEPRECATION")
        stopForeground(true)
        stopSelf()
    }

    /** Returns whether a call screen was listening. */
    private fun broadcast(action: String, invite: CallInvite?): Boolean {
        val intent = Intent(action).putExtra(INCOMING_CALL_INVITE, invite)
        // LocalBroadcastManager returns true only when at least one registered receiver matched
        // the action.
        return LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    private fun callerName(invite: CallInvite): String? =
        invite.customParameters[PARAM_NAME] ?: invite.from

    /** The caller sends call_type as "video" or "voice"; the call screen reads it as a Boolean. */
    private fun isVideoCall(invite: CallInvite): Boolean =
        invite.customParameters[PARAM_CALL_TYPE] == AppointmentType.VIDEO

    private fun voipIntent(action: String, invite: CallInvite): Intent =
        Intent(this, VoipActivity::class.java).apply {
            this.action = action
            putExtra(INCOMING_CALL_INVITE, invite)
            putExtra(PARAM_CALL_TYPE, isVideoCall(invite))
            // Example: token "a" in the start intent wins over token "b" in the invite; if the
            // start intent had no token, "b" is sent.
            putExtra(PARAM_TWILIO_TOKEN, accessToken ?: invite.customParameters[PARAM_TWILIO_TOKEN])
            putExtra(PARAM_ROOM_ID, invite.customParameters[PARAM_ROOM_ID])
            putExtra(PARAM_NAME, callerName(invite))
            putExtra(PARAM_PROFILE, invite.customParameters[PARAM_PROFILE])
            // Required because the activity is started from a service context, outside any task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

    private fun serviceIntent(action: String, invite: CallInvite): Intent =
        Intent(this, CallNotificationService::class.java).apply {
            this.action = action
            putExtra(INCOMING_CALL_INVITE, invite)
        }

    private fun callView(
        layout: Int,
        callerName: String,
        incomingText: String,
        answerIntent: PendingIntent,
        declineIntent: PendingIntent
    ): RemoteViews = RemoteViews(packageName, layout).apply {
        setTextViewText(R.id.tv_caller, callerName)
        setTextViewText(R.id.tv_incoming, incomingText)
        // Same placeholder rule as the call screen: the doctor app shows the patient icon.
        setImageViewResource(
            R.id.iv_caller,
            if (packageName.contains("doctor")) R.drawable.ic_user else R.drawable.ic_doctor_n
        )
        // Both layouts use these button ids, so each gets the same answer and decline intents.
        setOnClickPendingIntent(R.id.btn_answer, answerIntent)
        setOnClickPendingIntent(R.id.btn_decline, declineIntent)
    }

    private fun pendingIntentFlags(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists from Android 6 on; Android 12 and later refuse a pending
            // intent that has no mutability flag.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

    private fun createChannels() {
        // Creating an existing channel again changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // High importance with public lockscreen visibility lets the heads-up and full-screen
            // ring show over the lock screen.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    VOICE_CHANNEL_HIGH_IMPORTANCE,
                    "Incoming calls",
                    NotificationManager.IMPORTANCE_HIGH
                ).apply { lockscreenVisibility = Notification.VISIBILITY_PUBLIC }
            )
            // Low importance posts the notification without sound or heads-up while the call
            // screen is already open.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    VOICE_CHANNEL_LOW_IMPORTANCE,
                    "Incoming calls (app open)",
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
    }
}
