/*
 * Carries one medical record entry read by Gson and converts it for the appointment presentation
 * code.
 */
package com.jalreren.doctor.ds.model.response.appointment

import com.google.gson.annotations.SerializedName
import com.jalreren.doctor.features.appointment.presentation.vd.MedicalRecordVd

data class MedicalRecords(
    @SerializedName("is_published")
    val isPublished: Boolean,
    @SerializedName("emr_id")
    val emrId: String,
    @SerializedName("record_id")
    val recordId: String,
){
    /**
     * Passes the three values by position, so their order must match MedicalRecordVd's
     * constructor.
     */
    fun map():MedicalRecordVd{
        return MedicalRecordVd(isPublished,emrId,recordId)
    }
}
