package com.jalreren.doctor.data.models.emr

import com.google.gson.annotations.SerializedName

/**
 * Reply of GET emrs: one EmrOfPatient per patient who has records.
 */
data class AllEMRResponse(
    @SerializedName("patients") val patients: List<EmrOfPatient>
)
