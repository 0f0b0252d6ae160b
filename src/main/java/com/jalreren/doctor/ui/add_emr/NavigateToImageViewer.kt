/*
 * Posts an effect asking the view to show the patient's attachments, starting at the given
 * position. Patient info must already be loaded.
 */
package com.jalreren.doctor.ui.add_emr

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<AddEmrState, AddEmrSideEffect>.navigateToImageViewerIntent(
    position: Int
) {
    postSideEffect(
        AddEmrSideEffect.SwitchToImagePicker(
            images = state.patientInfo?.attachments!!,
            position = position
        )
    )
}
