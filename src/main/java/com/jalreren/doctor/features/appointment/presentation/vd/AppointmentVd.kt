/*
 * Holds one appointment row for the list: patient, times, booking status, chat and medical-record
 * data. As an AppointmentItem, its viewType defaults to APPOINTMENT and its message defaults to
 * empty.
 */
package com.jalreren.doctor.features.appointment.presentation.vd

import com.jalreren.doctor.features.appointment.presentation.types.AppointmentItem

/**
 * Being a data class, equality and copy cover every constructor field, including the nested
 * medicalRecordVd.
 */
data class AppointmentVd(
    override val id: String,
    val patientName: String,
    val patientId: String,
    val patientImage: String?,
    val appointmentType: String,
    val reason: String,
    val startTime: String,
    val endTime: String,
    val bookingStatus: Int,
    val dialogId: String?,
    val medicalRecordVd: MedicalRecordVd?,
    val version: String?,
    val conversationSid: String?,
    val isOnline: Boolean,
    override val viewType: Int = AppointmentViewType.APPOINTMENT,
    override val message: String = ""
) : AppointmentItem
