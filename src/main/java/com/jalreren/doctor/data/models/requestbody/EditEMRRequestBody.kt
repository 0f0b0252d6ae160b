/*
 * Gson serializes this body, sending each short Kotlin property under the snake_case JSON key
 * named in its SerializedName annotation.
 */
package com.jalreren.doctor.data.models.requestbody

import com.google.gson.annotations.SerializedName

/**
 * Unlike the upload body, images is non-null here and an is_published flag is always sent.
 */
data class EditEMRRequestBody(
    @SerializedName("doctor_sama") val sama: String,
    @SerializedName("clinical_findings") val cf: String,
    @SerializedName("diagnosis") val diagnosis: String,
    @SerializedName("treatments") val treatment: String,
    @SerializedName("is_published") val isPublished: Boolean,
    @SerializedName("images") val images: List<String>
)
