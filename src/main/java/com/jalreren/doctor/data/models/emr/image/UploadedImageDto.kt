/*
 * Gson model of one uploaded image: its key and location string.
 */
package com.jalreren.doctor.data.models.emr.image

import com.google.gson.annotations.SerializedName

data class UploadedImageDto(
    @SerializedName("key")
    val key: String,
    @SerializedName("location")
    val location: String
)
