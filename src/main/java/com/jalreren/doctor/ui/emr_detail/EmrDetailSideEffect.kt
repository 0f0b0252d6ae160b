/*
 * Lists the one-off events the detail view model emits for the fragment.
 */
package com.jalreren.doctor.ui.emr_detail

sealed class EmrDetailSideEffect {

    data class ShowError(val message: String) : EmrDetailSideEffect()
    object ShowLoading : EmrDetailSideEffect()
    object HideLoading : EmrDetailSideEffect()

}
