/*
 * Publication flag and identifiers of an appointment's medical record, as parsed from JSON.
 */
package com.jalreren.doctor.features.appointment.data.rm

import com.google.gson.annotations.SerializedName
import com.jalreren.doctor.features.appointment.presentation.vd.MedicalRecordVd

data class MedicalRecords(
    @SerializedName("is_published")
    val isPublished: Boolean,
    @SerializedName("emr_id")
    val emrId: String,
    @SerializedName("record_id")
    val recordId: String
) {
    /**
     * Copies the three fields, in declaration order, into the view model's constructor.
     */
    fun map(): MedicalRecordVd {
        return MedicalRecordVd(isPublished, emrId, recordId)
    }
}
