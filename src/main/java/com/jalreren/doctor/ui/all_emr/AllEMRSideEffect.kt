/*
 * One-shot events AllEmrFragment reacts to: loading start and end, error messages, and an empty
 * result.
 */
package com.jalreren.doctor.ui.all_emr

sealed class AllEMRSideEffect{
    object ShowLoading : AllEMRSideEffect()
    object HideLoading : AllEMRSideEffect()
    data class ShowError(val message : String) : AllEMRSideEffect()
    object NoEMRRecords : AllEMRSideEffect()
}
