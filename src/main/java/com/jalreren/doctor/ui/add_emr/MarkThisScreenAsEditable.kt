package com.jalreren.doctor.ui.add_emr

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<AddEmrState, AddEmrSideEffect>.markThisScreenAsEditable(
    emrId: String,
    recordId: String,
    appointmentId: String,
) {
    // One reduce clears read-only and sets all three ids together.
    reduce {
        state.copy(isReadOnly = false, emrId = emrId, recordId = recordId, appointmentId = appointmentId)
    }
}
