/*
 * Turns the repository's stream of record results for one id into Orbit state changes and one-off
 * UI side effects. Only a Data result writes to state, replacing the stored list and hiding
 * loading. Error and Loading results post side effects alone and leave state untouched.
 */
package com.jalreren.doctor.ui.respective_emr

import com.jalreren.base.mvi.MVIViewModel
import com.jalreren.doctor.domain.models.emr.flow.RespectiveEMRFlow
import com.jalreren.doctor.domain.repository.emr.EmrRepository
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class RespectiveEMRViewModel(
    private val repository: EmrRepository
) : MVIViewModel<RespectiveEMRState, RespectiveEMRSideEffect>() {

    override val container: Container<RespectiveEMRState, RespectiveEMRSideEffect> =
        container<RespectiveEMRState, RespectiveEMRSideEffect>(RespectiveEMRState())

    fun fetch(id: String) = intent {

        // Collecting suspends inside the intent while the flow emits, so emissions are handled one
        // by one in order.
        repository.fetchRespectiveEMRRecords(id).collect {
            when (it) {
                is RespectiveEMRFlow.Data -> {
                    reduce {
                        state.copy(
                            emrs = it.emrs
                        )
                    }
                    postSideEffect(RespectiveEMRSideEffect.HideLoading)
                    // Reads state after the reduce, so an empty list posts NoRecords right after
                    // HideLoading.
                    if (state.emrs.isEmpty()) {
                        postSideEffect(RespectiveEMRSideEffect.NoRecords)
                    }
                }

                is RespectiveEMRFlow.Error -> postSideEffect(RespectiveEMRSideEffect.ShowError(it.message))
                RespectiveEMRFlow.Loading -> postSideEffect(RespectiveEMRSideEffect.ShowLoading)
                else -> { }
            }
        }
    }
}
