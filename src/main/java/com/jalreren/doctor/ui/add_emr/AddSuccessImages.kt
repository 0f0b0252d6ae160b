/*
 * Merges newly uploaded images into the screen's attachment list in one state reduction, keeping
 * every earlier attachment in its place.
 */
package com.jalreren.doctor.ui.add_emr

import com.jalreren.doctor.ui.add_emr.image.EMRImage
import com.jalreren.doctor.ui.add_emr.image.UploadedImage

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<AddEmrState, AddEmrSideEffect>.addSuccessImagesIntent(images: List<UploadedImage>) {
    // Existing attachments first, newly uploaded images appended after them
    val newList = ArrayList<EMRImage>()
    newList.addAll(state.attachments)
    // UploadedImage values go into an EMRImage list, so they share one list with the attachments
    // already in the state.
    newList.addAll(images)
    reduce {
        state.copy(attachments = newList)
    }
}
