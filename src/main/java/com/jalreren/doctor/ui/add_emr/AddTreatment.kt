/*
 * Replaces only the treatment text in the screen state with the given string.
 */
package com.jalreren.doctor.ui.add_emr

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<AddEmrState, AddEmrSideEffect>.addTreatmentIntent(
    treatment: String
) {
    reduce {
        state.copy(treatment = treatment)
    }
}
