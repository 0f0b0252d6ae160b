/*
 * Stores one appointment both as a Gson target for JSON and as a Realm row keyed by its server id;
 * every field is nullable.
 */
package com.jalreren.doctor.ds.entity.appointment

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm subclasses model classes with generated proxies, so this class must stay open and keep its
 * no-argument constructor.
 */
open class AppointmentsEntity : RealmObject() {
    @SerializedName("appointment_type") var appointmentType: String? = null
    @SerializedName("booking_status") var bookingStatus: Int? = null
    @SerializedName("call_logs") var callLogs: RealmList<String>? = null
    @SerializedName("chat_end_time") var chatEndTime: String? = null
    @SerializedName("chat_start_time") var chatStartTime: String? = null
    @SerializedName("date_of_issue") var dateOfIssue: String? = null
    @SerializedName("doctor_fees") var doctorFees: Int? = null
    @SerializedName("doctor_id") var doctorId: String? = null
    @SerializedName("end") var end: String? = null
    /**
     * Realm primary key taken from JSON "_id": an upsert with an id already stored replaces that
     * row instead of adding a second one.
     */
    @SerializedName("_id") @PrimaryKey var id: String? = null
    @SerializedName("on_hold_amount") var onHoldAmount: Int? = null
    @SerializedName("patient_id") var patientId: String? = null
    @SerializedName("reason") var reason: String? = null
    @SerializedName("service_fees") var serviceFees: Int? = null
    @SerializedName("start") var start: String? = null
    @SerializedName("total_appointment_fees") var totalAppointmentFees: Int? = null
}
