/*
 * Image upload state, where each case carries a list of images: those uploaded, those still
 * uploading, or those that failed.
 */
package com.jalreren.doctor.domain.models.emr.flow

import com.jalreren.doctor.ui.add_emr.image.ImageFailed
import com.jalreren.doctor.ui.add_emr.image.ImageLoading
import com.jalreren.doctor.ui.add_emr.image.UploadedImage

sealed class UploadImageFlow
{
    data class Uploaded(val data: List<UploadedImage>) : UploadImageFlow()
    // The in-progress images are carried here instead of in a bare loading object.
    data class Uploading(val loadingImages: List<ImageLoading>) : UploadImageFlow()
    data class UploadError(val errorImages: List<ImageFailed>) : UploadImageFlow()
}
