@file:JvmName("MiscFormKt")

package com.jalreren.doctor.domain.models.emr

import androidx.core.net.toFile
import androidx.core.net.toUri
import com.jalreren.doctor.ui.add_emr.image.UploadedImage
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Sends the file as multipart field "image"; photo.jpg gives media type image/jpg.
 */
fun String.createImagePart(): MultipartBody.Part {
    val uri = this.toUri()
    // Non-file URIs fall back to a file built from the URI path
    val file = try {
        uri.toFile()
    } catch (e: Exception) {
        File(uri.path.toString())
    }
    // An extensionless file gives "image/", which parses to no media type.
    val mediaType = "image/${file.extension}".toMediaTypeOrNull()
    val requestBody = file.asRequestBody(mediaType)
    return MultipartBody.Part.createFormData("image", file.name, requestBody)
}

/**
 * Needs non-blank text in all three fields and at least one UploadedImage.
 */
fun MiscForm.isValidated(): Boolean {
    return !(
            clinicalFindings.isBlank() ||
                    diagnosis.isBlank() ||
                    treatment.isBlank() ||
                    imagesWithStates.filterIsInstance<UploadedImage>().isEmpty()
            )
}
