/*
 * Missed-call notification with patient details; isRead is true when not passed.
 */
package com.jalreren.doctor.domain.models.notifictation

data class MissedCallNotiDomainModel(
    val id: String,
    val dateTime: String,
    val patientName: String,
    val imageUrl: String,
    val isRead: Boolean = true
)
