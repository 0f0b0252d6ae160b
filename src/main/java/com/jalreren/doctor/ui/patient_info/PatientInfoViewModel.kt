/*
 * Loads one patient's detail from the EMR repository and exposes it as Orbit MVI state, with
 * loading and error as one-shot side effects. Each call to fetch runs an intent that collects the
 * repository flow. Each Data emission is stored in state, and Loading and Error emissions are
 * turned into side effects for the screen.
 */
package com.jalreren.doctor.ui.patient_info

import com.jalreren.base.mvi.MVIViewModel
import com.jalreren.doctor.domain.models.emr.flow.PatientDetailUIFlow
import com.jalreren.doctor.domain.repository.emr.EmrRepository
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class PatientInfoViewModel(
    private val repository: EmrRepository,
) : MVIViewModel<PatientInfoState, PatientInfoSideEffect>() {

    override val container: Container<PatientInfoState, PatientInfoSideEffect> = container(PatientInfoState())

    fun fetch(id: String, isForCompleted: Boolean) = intent {
        // Collection runs inside the intent until the flow completes, so every emission, not just
        // the first, updates the screen.
        repository.fetchPatientDetail(id, isForCompleted).collect {
            when (it) {
                is PatientDetailUIFlow.Data -> {
                    // Only Data changes state; Error and Loading leave the previous patientInfo in
                    // place.
                    reduce { state.copy(patientInfo = it.detail) }
                    postSideEffect(PatientInfoSideEffect.HideLoading)
                }
                is PatientDetailUIFlow.Error -> postSideEffect(
                    PatientInfoSideEffect.ShowError(it.message)
                )
                PatientDetailUIFlow.Loading -> postSideEffect(PatientInfoSideEffect.ShowLoading)
                else -> { }
            }
        }
    }
}
