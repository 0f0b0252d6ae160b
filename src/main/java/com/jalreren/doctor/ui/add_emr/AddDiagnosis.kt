/*
 * Orbit intent that overwrites the diagnosis string in AddEmrState and copies all other state
 * fields as they are.
 */
package com.jalreren.doctor.ui.add_emr

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<AddEmrState, AddEmrSideEffect>.addDiagnosisIntent(diagnosis: String) {
    reduce {
        state.copy(diagnosis = diagnosis)
    }
}
