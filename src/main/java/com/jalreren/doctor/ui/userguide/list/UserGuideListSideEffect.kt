/*
 * One-off events that toggle the list screen's loading placeholder or report a failed load.
 */
package com.jalreren.doctor.ui.userguide.list

sealed class UserGuideListSideEffect {
    object ShowShimmer : UserGuideListSideEffect()
    object HideShimmer : UserGuideListSideEffect()
    data class ShowError(val message: String): UserGuideListSideEffect()
}
