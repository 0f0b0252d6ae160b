/*
 * Holds one appointment as Gson reads it from the JSON keys named in each @SerializedName and as
 * Realm stores it; Realm needs the class open, extending RealmObject, with mutable fields.
 */
package com.jalreren.doctor.ds.model.response.appointment

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AppointmentsDm : RealmObject() {
    /**
     * Realm keys stored appointments by this id, so two appointments with the same id are not kept
     * as separate objects.
     */
    @PrimaryKey
    @SerializedName("_id")
    var id : String? = null
    /**
     * Every field defaults to null, so a key absent from the JSON leaves its field null.
     */
    @SerializedName("appointment_type")
    var appointmentType : String? = null
    @SerializedName("booking_status")
    var bookingStatus : Int? = null
    @SerializedName("chat_end_time")
    var chatEndTime : String? = null
    @SerializedName("chat_start_time")
    var chatStartTime : String? = null
    @SerializedName("date_of_issue")
    var dateOfIssue : String? = null
    @SerializedName("doctor_id")
    var doctorId : String? = null
    @SerializedName("dialog_id")
    var dialogId : String? = null
    @SerializedName("patient_id")
    var patientId : String? = null
    @SerializedName("reason")
    var reason : String? = null
    @SerializedName("start")
    var start : String? = null
    @SerializedName("end")
    var end : String? = null
    @SerializedName("doctor_fees")
    var doctorFees : Int? = null
    @SerializedName("service_fees")
    var serviceFees : Int? = null
    @SerializedName("total_appointment_fees")
    var totalAppointmentFees : Int? = null
    @SerializedName("on_hold_amount")
    var onHoldAmount : Int? = null


}
