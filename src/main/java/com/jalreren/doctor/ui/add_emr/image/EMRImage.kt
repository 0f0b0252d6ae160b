/*
 * Sealed marker type for image entries, implemented by ImageLoading and UploadedImage.
 */
package com.jalreren.doctor.ui.add_emr.image

sealed interface EMRImage
