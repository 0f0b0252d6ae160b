/*
 * Holds the appointment returned after a status change; Gson maps the snake_case JSON keys onto
 * these fields, start and end stay raw strings, and only dialogId is declared nullable.
 */
package com.jalreren.datasource.dto

import com.google.gson.annotations.SerializedName

class ChangeAppointmentResponse(
    @SerializedName("_id")
    val id: String,
    @SerializedName("appointment_type")
    val appointmentType: String,
    @SerializedName("booking_status")
    val bookingStatus: Int,
    @SerializedName("end")
    val end: String,
    @SerializedName("patient_id")
    val patientId: String,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("start")
    val start: String,
    @SerializedName("dialog_id")
    val dialogId: String?
)
