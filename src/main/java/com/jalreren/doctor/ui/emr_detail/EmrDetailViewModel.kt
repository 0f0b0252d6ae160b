/*
 * Loads the records for one id from EmrRepository and turns the results into screen state and
 * one-off events. It uses Orbit: the container holds EmrDetailState, and intent runs the
 * collection as a coroutine. Data results go to state, and loading and error results go out as
 * side effects.
 */
package com.jalreren.doctor.ui.emr_detail

import com.jalreren.base.mvi.MVIViewModel
import com.jalreren.doctor.domain.repository.emr.EmrRepository
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import com.jalreren.doctor.domain.models.emr.flow.PatientDetailUIFlow

class EmrDetailViewModel(private val repo: EmrRepository) :
    MVIViewModel<EmrDetailState, EmrDetailSideEffect>() {

    /**
     * The container begins with an empty list. That state stays in place until the first Data
     * result is reduced.
     */
    override val container: Container<EmrDetailState, EmrDetailSideEffect> =
        container<EmrDetailState, EmrDetailSideEffect>(
            initialState = EmrDetailState()
        )

    /**
     * Collection keeps going for as long as the flow emits. Each Data result replaces the whole
     * list rather than adding to it.
     */
    fun fetchDetail(id: String) = intent {
        repo.fetchPatientDetail(id, true).collect {
            when (it) {
                is PatientDetailUIFlow.Data -> {
                    reduce {
                        state.copy(emrs = it.detail)
                    }
                }
                is PatientDetailUIFlow.Error -> {
                    postSideEffect(EmrDetailSideEffect.ShowError(it.message))
                }
                // Loading only posts ShowLoading and leaves the current list as it is.
                PatientDetailUIFlow.Loading -> {
                    postSideEffect(EmrDetailSideEffect.ShowLoading)
                }
            }
        }
    }
}
