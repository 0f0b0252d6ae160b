/*
 * Loads the user guides into screen state through an Orbit container that starts a fetch as soon
 * as it is created. Each item the repository flow emits becomes a reduce or a side effect: loading
 * shows the shimmer, data replaces the list and hides the shimmer, errors post their message, and
 * any other item is ignored.
 */
package com.jalreren.doctor.ui.userguide.list

import com.jalreren.base.mvi.MVIViewModel
import com.jalreren.doctor.domain.repository.userguide.UserGuideRepository
import com.jalreren.doctor.domain.repository.userguide.UserGuideUiFlow
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class UserGuideListViewModel(private val repo: UserGuideRepository) :
    MVIViewModel<UserGuideListState, UserGuideListSideEffect>() {
    override val container: Container<UserGuideListState, UserGuideListSideEffect> =
        container(UserGuideListState()) { fetch() }

    private fun fetch(refresh: Boolean = false) = intent {
        repo.fetch("DOCTOR").collect {
            when (it) {
                // A refresh shows its own indicator, so the shimmer is skipped
                UserGuideUiFlow.Loading -> { if (!refresh) postSideEffect(UserGuideListSideEffect.ShowShimmer) }
                is UserGuideUiFlow.Data    -> { reduce { state.copy(data = it.guides) }; postSideEffect(UserGuideListSideEffect.HideShimmer) }
                is UserGuideUiFlow.Error   -> postSideEffect(UserGuideListSideEffect.ShowError(it.message))
                else -> Unit
            }
        }
    }
    /**
     * Runs the same fetch; the flag only suppresses the shimmer.
     */
    fun refresh() = fetch(true)
}
