/*
 * Gson target for one appointment in a server response, holding booking state, chat window, fees
 * and optional nested patient, medical record and metadata objects. Times and dates stay as raw
 * strings, and nothing here parses or checks them.
 */
package com.jalreren.doctor.ds.model.response.appointment

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection and skips this constructor, so a non-null type such as reason or
 * start does not by itself prove that the JSON held that key. The nullable fields, among them
 * coupon, dialogId, conversationSid and isOnline, are typed to allow an absent value.
 */
data class AppointmentRm(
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
        val conversationSid: String?,
        @SerializedName("is_online")
        val isOnline: Boolean?
)
