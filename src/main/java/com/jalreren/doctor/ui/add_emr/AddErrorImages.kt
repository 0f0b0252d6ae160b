/*
 * Appends the failed-upload entries after the current attachments and publishes the combined list
 * together with a new attachmentsId.
 */
package com.jalreren.doctor.ui.add_emr

import com.jalreren.doctor.ui.add_emr.image.EMRImage
import com.jalreren.doctor.ui.add_emr.image.ImageFailed
import com.jalreren.extensions.randomString
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<AddEmrState, AddEmrSideEffect>.addErrorImagesIntent(errorImages: List<ImageFailed>) {
    // Existing order is kept: two attachments plus one failure give three entries, with the
    // failure last.
    val result: MutableList<EMRImage> = mutableListOf()
    result.addAll(state.attachments)
    result.addAll(errorImages)
    reduce {
        state.copy(attachments = result, attachmentsId = randomString())
    }
}
