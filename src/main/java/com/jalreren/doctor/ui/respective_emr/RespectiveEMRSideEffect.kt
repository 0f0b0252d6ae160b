/*
 * One-shot screen events: loading toggles, an error carrying its message, and a no-records notice.
 */
package com.jalreren.doctor.ui.respective_emr

sealed class RespectiveEMRSideEffect {
    object ShowLoading: RespectiveEMRSideEffect()
    object HideLoading: RespectiveEMRSideEffect()
    data class ShowError(val message: String): RespectiveEMRSideEffect()
    object NoRecords: RespectiveEMRSideEffect()
}
