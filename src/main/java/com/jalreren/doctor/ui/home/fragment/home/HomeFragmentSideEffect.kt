/*
 * Home screen one-off events as a sealed set: accept/reject results, empty data, loading show/hide
 * and error messages.
 */
package com.jalreren.doctor.ui.home.fragment.home

sealed class HomeFragmentSideEffect {
    object AcceptSuccess : HomeFragmentSideEffect()
    object RejectSuccess : HomeFragmentSideEffect()
    object NoDataToShow : HomeFragmentSideEffect()
    object HideLoading : HomeFragmentSideEffect()
    data class ShowLoading(val shouldShowShimmer: Boolean) : HomeFragmentSideEffect()
    data class ShowError(val message: String) : HomeFragmentSideEffect()

    /**
     * This case has no shimmer flag, unlike ShowLoading.
     */
    object ShowLoadingForRejectAndAccept : HomeFragmentSideEffect()

}
