/*
 * Gson reply model for an image upload, listing each uploaded image.
 */
package com.jalreren.doctor.data.models.emr.image

import com.google.gson.annotations.SerializedName

data class UploadImageResponse(
    @SerializedName("images")
    val images: List<UploadedImageDto>
)
