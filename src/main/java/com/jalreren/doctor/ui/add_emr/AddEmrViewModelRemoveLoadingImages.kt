/*
 * Drops every image still loading from the attachments and publishes the trimmed list as new
 * state.
 */
package com.jalreren.doctor.ui.add_emr

import com.jalreren.doctor.ui.add_emr.image.ImageLoading
import com.jalreren.extensions.randomString
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<AddEmrState, AddEmrSideEffect>.removeLoadingImagesIntent() {
    val images = state.attachments.toMutableList()
    // Iterates a filtered copy so removals from images do not disturb the loop; all loading
    // entries go at once.
    images.filterIsInstance<ImageLoading>().run {
        forEach { images.remove(it) }
    }

    reduce {
        state.copy(attachments = images, refreshKey = randomString())
    }
}
