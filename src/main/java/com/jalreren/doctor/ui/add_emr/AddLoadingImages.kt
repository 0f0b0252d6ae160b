/*
 * Appends the loading placeholders after the current attachments and publishes the combined list
 * together with a new attachmentsId.
 */
package com.jalreren.doctor.ui.add_emr

import com.jalreren.doctor.ui.add_emr.image.EMRImage
import com.jalreren.doctor.ui.add_emr.image.ImageLoading
import com.jalreren.extensions.randomString
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<AddEmrState, AddEmrSideEffect>.addLoadingImagesIntent(loadingImages: List<ImageLoading>) {
    val result: MutableList<EMRImage> = mutableListOf()
    result.addAll(state.attachments)
    result.addAll(loadingImages)
    // A fresh attachmentsId from randomString comes with every call, even when loadingImages is
    // empty.
    reduce {
        state.copy(attachments = result, attachmentsId = randomString())
    }
}
