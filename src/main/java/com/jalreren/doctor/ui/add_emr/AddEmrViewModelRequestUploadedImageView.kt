/*
 * Posts a request to view uploaded images at a position, unless any image is still loading.
 */
package com.jalreren.doctor.ui.add_emr

import com.jalreren.doctor.ui.add_emr.image.ImageLoading
import com.jalreren.doctor.ui.add_emr.image.UploadedImage
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun SimpleSyntax<AddEmrState, AddEmrSideEffect>.requestUploadedImageViewIntent(position: Int) {
    // currentFailed is true while any ImageLoading entry exists, and then no side effect is
    // posted.
    val currentFailed = state.attachments.filterIsInstance<ImageLoading>().isNotEmpty()
    val uploaded = state.attachments.filterIsInstance<UploadedImage>().map { it.location }
    if (!currentFailed)
        // The list holds only uploaded images' locations, and position is forwarded unchanged.
        postSideEffect(AddEmrSideEffect.SwitchToImagePicker(uploaded, position))
}
