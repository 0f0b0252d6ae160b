/*
 * Orbit intent that stores the sama string and also assigns a new attachmentsId, even though the
 * attachments themselves stay unchanged.
 */
package com.jalreren.doctor.ui.add_emr

import com.jalreren.extensions.randomString
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<AddEmrState, AddEmrSideEffect>.addSAMAIntent(sama: String) {
    reduce {
        state.copy(sama = sama, attachmentsId = randomString())
    }
}
