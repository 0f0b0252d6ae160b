/*
 * Keeps the detail screen's state in an Orbit container that starts with no guide. sendData is the
 * only way that state changes.
 */
package com.jalreren.doctor.ui.userguide.detail

import com.jalreren.base.mvi.MVIViewModel
import com.jalreren.doctor.domain.models.userguide.UserGuideDomainModel
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class UserGuideDetailViewModel :
        MVIViewModel<UserGuideDetailState, UserGuideDetailSideEffect>() {

    override val container: Container<UserGuideDetailState, UserGuideDetailSideEffect> =
        container(initialState = UserGuideDetailState())

    /**
     * Runs as an Orbit intent whose reduce copies the state with the new guide, so each call
     * replaces the previous one.
     */
    fun sendData(
        guide: UserGuideDomainModel,
    ) = intent {
        reduce {
            state.copy(
                guide = guide,
            )
        }
    }

}
