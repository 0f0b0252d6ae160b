/*
 * Carries five non-null strings: receiver, caller, appointment, VoIP status and call type.
 */
package com.jalreren.datasource.dm

data class FcmVoip(
    val receiverId: String,
    val callerId: String,
    val appointmentId: String,
    val voipStatus: String,
    val callType: String,
)
