/*
 * One-off events sent to the patient info screen: an error message, or showing or hiding loading.
 */
package com.jalreren.doctor.ui.patient_info

sealed class PatientInfoSideEffect {
    data class ShowError(val message: String) : PatientInfoSideEffect()
    object ShowLoading : PatientInfoSideEffect()
    object HideLoading : PatientInfoSideEffect()
}
