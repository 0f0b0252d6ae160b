/*
 * Holds the appointment record returned after a status change, which Gson fills from the JSON key
 * named in each annotation. Fields typed nullable may be absent or null in the response. Patient,
 * medicalRecords and meta are nested objects parsed the same way.
 */
package com.jalreren.doctor.features.appointment.data.rm

import com.google.gson.annotations.SerializedName

/**
 * Gson does not check Kotlin nullability, so a non-null field such as reason can still hold null
 * if its key is missing.
 */
class PatchAppointmentRm(
    @SerializedName("appointment_type")
    val appointmentType: String,
    @SerializedName("booking_status")
    val bookingStatus: Int,
    @SerializedName("chat_end_time")
    val chatEndTime: String,
    @SerializedName("chat_start_time")
    val chatStartTime: String,
    @SerializedName("coupon")
    val coupon: String?,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("date_of_issue")
    val dateOfIssue: String,
    @SerializedName("dialog_id")
    val dialogId: String?,
    @SerializedName("doctor_fees")
    val doctorFees: Int,
    @SerializedName("doctor_id")
    val doctorId: String,
    @SerializedName("end")
    val end: String,
    @SerializedName("_id")
    val id: String,
    @SerializedName("patient_id")
    val patientId: String?,
    @SerializedName("patient")
    val patient: Patient?,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("service_fees")
    val serviceFees: Int,
    @SerializedName("start")
    val start: String,
    @SerializedName("total_appointment_fees")
    val totalAppointmentFees: Int,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("medical_record")
    val medicalRecords: MedicalRecords?,
    @SerializedName("meta_data")
    val meta: Meta?,
    @SerializedName("conversation_sid")
    val conversationSid: String?
)
