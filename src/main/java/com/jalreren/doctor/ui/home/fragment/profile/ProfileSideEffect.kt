/*
 * One-off profile events, kept apart from the persistent ProfileState.
 */
package com.jalreren.doctor.ui.home.fragment.profile

sealed class ProfileSideEffect{
    object LoggingOut:ProfileSideEffect()
    object LoggedOut:ProfileSideEffect()
    object TurnedOnOrOffNotification:ProfileSideEffect()
}
