/*
 * Holds an appointment record from a response, which Gson fills through the SerializedName keys.
 * Each property name can differ from its JSON key, for example "_id" maps to id and "__v" to v.
 */
package com.jalreren.doctor.ds.model.response.appointment

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing or null key leaves that property null. Call log entries
 * are typed Any, so Gson turns them into generic maps, lists or primitives.
 */
data class PatchAppointmentDm(
    @SerializedName("appointment_type")
    val appointmentType: String?,
    @SerializedName("booking_status")
    val bookingStatus: Int?,
    @SerializedName("call_logs")
    val callLogs: List<Any>?,
    @SerializedName("chat_end_time")
    val chatEndTime: String?,
    @SerializedName("chat_start_time")
    val chatStartTime: String?,
    @SerializedName("date_of_issue")
    val dateOfIssue: String?,
    @SerializedName("doctor_fees")
    val doctorFees: Int?,
    @SerializedName("doctor_id")
    val doctorId: String?,
    @SerializedName("end")
    val end: String?,
    @SerializedName("_id")
    val id: String?,
    @SerializedName("on_hold_amount")
    val onHoldAmount: Int?,
    @SerializedName("patient_id")
    val patientId: String?,
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("service_fees")
    val serviceFees: Int?,
    @SerializedName("start")
    val start: String?,
    @SerializedName("total_appointment_fees")
    val totalAppointmentFees: Int?,
    @SerializedName("__v")
    val v: Int?
)
