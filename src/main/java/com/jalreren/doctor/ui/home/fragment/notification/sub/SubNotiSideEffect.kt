/*
 * Events the notification page acts on: spinner on or off, an error message, an empty list, or
 * scrolling to the top.
 */
package com.jalreren.doctor.ui.home.fragment.notification.sub

sealed class SubNotiSideEffect {
    object ShowLoading : SubNotiSideEffect()
    object HideLoading : SubNotiSideEffect()
    data class Error(val message: String) : SubNotiSideEffect()
    object NoNotification : SubNotiSideEffect()
    object PeekToTop : SubNotiSideEffect()
}
