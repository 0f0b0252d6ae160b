/*
 * Carries the same keys as the edit body except is_published, for Gson to serialize.
 */
package com.jalreren.doctor.data.models.requestbody

import com.google.gson.annotations.SerializedName

/**
 * images is nullable, and Gson by default leaves null fields out, so a null list drops the key
 * unless serializeNulls is set.
 */
data class UploadEMRRequestBody(
    @SerializedName("doctor_sama") val sama: String,
    @SerializedName("clinical_findings") val cf: String,
    @SerializedName("diagnosis") val diagnosis: String,
    @SerializedName("treatments") val treatment: String,
    @SerializedName("images") val images: List<String>?
)
