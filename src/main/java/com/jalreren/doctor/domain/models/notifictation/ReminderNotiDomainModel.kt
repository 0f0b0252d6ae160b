/*
 * Reminder notification with patient details; isRead is true when not passed.
 */
package com.jalreren.doctor.domain.models.notifictation

data class ReminderNotiDomainModel(
    val id: String,
    val dateTime: String,
    val patientName: String,
    val imageUrl: String,
    val isRead: Boolean = true
)
