package com.jalreren.doctor.ui.add_emr.image

/**
 * An image whose upload failed; path is the local file path, kept so the upload can be retried.
 */
data class ImageFailed(val path: String) : EMRImage
