/*
 * Drops every failed image from the attachments and publishes the trimmed list as new state.
 */
package com.jalreren.doctor.ui.add_emr

import com.jalreren.doctor.ui.add_emr.image.ImageFailed
import com.jalreren.extensions.randomString
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<AddEmrState, AddEmrSideEffect>.removeErrorImagesIntent() {
    val images = state.attachments.toMutableList()
    // The filtered list is a separate snapshot, so removing from images while iterating it is
    // safe.
    images.filterIsInstance<ImageFailed>().run {
        forEach { images.remove(it) }
    }

    reduce {
        // A new random refreshKey is set even when no image was removed.
        state.copy(attachments = images, refreshKey = randomString())
    }
}
