/*
 * Turns a stream of patient-detail load events into screen state and one-off UI effects. A loading
 * event or an error event only posts an effect. A data event fills the state from the detail list
 * and then hides the initial loading indicator. Any other event kind is ignored.
 */
package com.jalreren.doctor.ui.add_emr

import com.jalreren.doctor.domain.models.emr.MiscForm
import com.jalreren.doctor.domain.models.emr.PatientDetail
import com.jalreren.doctor.domain.models.emr.flow.PatientDetailUIFlow

import kotlinx.coroutines.flow.FlowCollector

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class FetchPatientInfoCollector(
    private val syntax: SimpleSyntax<AddEmrState, AddEmrSideEffect>,
    private val id: String
) : FlowCollector<PatientDetailUIFlow> {
    override suspend fun emit(value: PatientDetailUIFlow) {
        when(value) {
            is PatientDetailUIFlow.Data -> {
                // The detail list is read by position: index 0 must be a PatientDetail and index 1
                // a MiscForm, or the casts throw.
                val miscForm = value.detail[1] as MiscForm
                syntax.reduce {
                    state.copy(
                        appointmentId = id,
                        patientInfo = value.detail.first() as PatientDetail,
                        clinicalFindings = miscForm.clinicalFindings,
                        diagnosis = miscForm.diagnosis,
                        treatment = miscForm.treatment,
                        attachments = miscForm.imagesWithStates,
                        sama = miscForm.SAMA,
                    )
                }
            }

            is PatientDetailUIFlow.Loading -> {
                syntax.postSideEffect(AddEmrSideEffect.InitialLoading)
                return
            }

            is PatientDetailUIFlow.Error -> {
                syntax.postSideEffect(AddEmrSideEffect.ShowError(value.message))
                return
            }

            else -> return
        }
        // Only the Data branch reaches this line, because every other branch returns early.
        syntax.postSideEffect(AddEmrSideEffect.HideInitialLoading)
    }
}
