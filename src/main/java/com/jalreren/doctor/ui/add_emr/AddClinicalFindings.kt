/*
 * Orbit intent that replaces only the clinical findings text in AddEmrState and copies every other
 * field unchanged.
 */
package com.jalreren.doctor.ui.add_emr

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<AddEmrState, AddEmrSideEffect>.addClinicalFindingsIntent(findings: String) {
    reduce {
        state.copy(clinicalFindings = findings)
    }
}
