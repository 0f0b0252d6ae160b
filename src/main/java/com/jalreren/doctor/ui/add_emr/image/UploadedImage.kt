/*
 * EMRImage case holding the key and location of an uploaded image.
 */
package com.jalreren.doctor.ui.add_emr.image

data class UploadedImage(val key: String, val location: String) : EMRImage
