/*
 * Holds one patient's EMR history from the server: the patient and their records grouped by date.
 */
package com.jalreren.doctor.data.models.emr

import com.google.gson.annotations.SerializedName

data class EMRRecordResponse(
    @SerializedName("_id") val id: String,
    @SerializedName("patient") val patient: PatientEMR,
    @SerializedName("records") val records: List<EMRRecordsByDate>
)
