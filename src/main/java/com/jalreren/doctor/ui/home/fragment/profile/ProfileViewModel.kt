/*
 * Keeps the profile screen's state in an Orbit container that starts from ProfileState defaults.
 * Changes go only through intents: saveNotificationStatus reduces to a copy with a new
 * notification flag, so observers always receive a fresh immutable state.
 */
package com.jalreren.doctor.ui.home.fragment.profile

import com.jalreren.base.mvi.MVIViewModel
import com.jalreren.features.auth_login.domain.UserLogoutUseCase

import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class ProfileViewModel(
    private val userLogoutUseCase: UserLogoutUseCase
) : MVIViewModel<ProfileState, ProfileSideEffect>() {

    override val container: Container<ProfileState, ProfileSideEffect> = container(ProfileState())


    fun saveNotificationStatus(isNotiEnabled: Boolean) = intent {
        reduce {
            state.copy(
                isNotiEnabled = isNotiEnabled
            )
        }
    }
}
