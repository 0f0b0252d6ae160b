/*
 * Posts a navigate-up request carrying whether the current state passes validation.
 */
package com.jalreren.doctor.ui.add_emr

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun SimpleSyntax<AddEmrState, AddEmrSideEffect>.requestNavigateUpIntent() {
    postSideEffect(AddEmrSideEffect.NavigateUp(state.isValidated()))
}
