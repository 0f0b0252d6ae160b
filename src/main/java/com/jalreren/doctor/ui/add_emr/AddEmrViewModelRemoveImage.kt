/*
 * Removes one given image from the attachments and publishes the result with a new refreshKey.
 */
package com.jalreren.doctor.ui.add_emr

import com.jalreren.doctor.ui.add_emr.image.EMRImage
import com.jalreren.extensions.randomString
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<AddEmrState, AddEmrSideEffect>.removeImageIntent(emrImage: EMRImage) {
    val images = state.attachments.toMutableList()
    // Only the first equal entry is removed; an absent image leaves the list unchanged, but state
    // is still reduced.
    images.remove(emrImage)

    reduce {
        state.copy(attachments = images, refreshKey = randomString())
    }
}
