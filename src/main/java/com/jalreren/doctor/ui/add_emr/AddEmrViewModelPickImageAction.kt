/*
 * Asks the UI to open the image picker, limited to the slots left out of nine uploaded images.
 */
package com.jalreren.doctor.ui.add_emr

import com.jalreren.doctor.ui.add_emr.image.UploadedImage
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun SimpleSyntax<AddEmrState, AddEmrSideEffect>.pickImageIntent() {
    val leftQuota = state.attachments.filterIsInstance<UploadedImage>().size
    // Only UploadedImage entries count against the nine; with 3 uploaded the picker gets 6, and
    // loading or failed entries are not counted.
    postSideEffect(AddEmrSideEffect.PickImage(9 - leftQuota))
}
