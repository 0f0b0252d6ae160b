/*
 * Shared string constants. ACTION_ values name intent actions, and BaseCallActivity's receiver
 * filters on three of them. The INCOMING, CANCELLED and NOTIFICATION_ID values are plain key
 * strings. PARAM_ values hold keys for call details such as room, token, call type and opponent.
 * The two VOICE_CHANNEL values are notification channel ids split by importance.
 */
package com.jalreren.twilio_voip.utils

const val ACTION_INCOMING_CALL = "ACTION_INCOMING_CALL"
const val ACTION_CANCEL_CALL = "ACTION_CANCEL_CALL"
const val ACTION_ACCEPT = "ACTION_ACCEPT"
const val ACTION_REJECT = "ACTION_REJECT"
const val ACTION_OUTGOING_CALL = "ACTION_OUTGOING_CALL"
const val ACTION_STOP = "ACTION_STOP"
const val ACTION_FCM_TOKEN = "ACTION_FCM_TOKEN"
const val INCOMING_CALL_INVITE = "INCOMING_CALL_INVITE"
const val CANCELLED_CALL_INVITE = "CANCELLED_CALL_INVITE"
const val INCOMING_CALL_NOTIFICATION_ID = "INCOMING_CALL_NOTIFICATION_ID"

const val PARAM_NAME = "opponent_name"
const val PARAM_ROOM_ID = "room_to_join"
const val PARAM_TWILIO_TOKEN = "twilio_access_token"
const val PARAM_CALL_TYPE = "call_type"
const val PARAM_IS_INCOMING = "is_incoming_call"
const val PARAM_PROFILE = "opponent_image"
const val PARAM_APPOINTMENT_ID = "appointment_id"
const val PARAM_RECEIVER_ID = "twilio_call_receiver_id"

const val VOICE_CHANNEL_LOW_IMPORTANCE = "notification-channel-low-importance"
const val VOICE_CHANNEL_HIGH_IMPORTANCE = "notification-channel-high-importance"
