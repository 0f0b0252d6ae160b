package com.jalreren.doctor.ui.add_emr

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<AddEmrState, AddEmrSideEffect>.markThisScreenAsEditableIntent(
    emrId: String,
    recordId: String,
    appointmentId: String,
) {
    // One reduce marks the screen for edit and sets all three ids together.
    reduce {
        state.copy(isForEdit = true, emrId = emrId, recordId = recordId, appointmentId = appointmentId)
    }
}
