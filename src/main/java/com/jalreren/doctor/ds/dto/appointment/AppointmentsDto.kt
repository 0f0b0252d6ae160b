/*
 * Holds one appointment record for JSON mapping by Gson. Each property is bound to its key through
 * SerializedName, mostly snake_case ones such as booking_status or doctor_fees, so renaming a
 * Kotlin property leaves its JSON key unchanged.
 */
package com.jalreren.doctor.ds.dto.appointment

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and the fee and amount fields are whole-number Int values. Only
 * bookingStatus has a default value, doctorId alone is a val, and the key _id binds to id.
 */
data class AppointmentsDto(

    @SerializedName("appointment_type")
    var appointmentType: String?,
    @SerializedName("booking_status")
    var bookingStatus: Int? = null,
    @SerializedName("chat_start_time")
    var chatStartTime: String?,
    @SerializedName("chat_end_time")
    var chatEndTime: String?,
    @SerializedName("date_of_issue")
    var dateOfIssue: String?,
    @SerializedName("doctor_fees")
    var doctorFees: Int?,
    @SerializedName("doctor_id")
    val doctorId: String?,
    @SerializedName("end")
    var end: String?,
    @SerializedName("_id")
    var id: String?,
    @SerializedName("on_hold_amount")
    var onHoldAmount: Int?,
    @SerializedName("patient_id")
    var patientId: String?,
    @SerializedName("reason")
    var reason: String?,
    @SerializedName("service_fees")
    var serviceFees: Int?,
    @SerializedName("start")
    var start: String?,

    @SerializedName("total_appointment_fees")
    var totalAppointmentFees: Int?,
    @SerializedName("imageUrl")
    var imageUrl: String?,
    @SerializedName("name")
    var name: String?
)
