/*
 * Runs the doctor home screen through an Orbit MVI container. When the container is created, it
 * starts a prefetch that merges the carousel and upcoming-appointment flows from the repository
 * into state. Loading, empty and error conditions are reported as side effects. Accepting or
 * rejecting an appointment calls the repository, removes the matching item from state locally,
 * posts a success effect and then calls refresh, which reruns the prefetch with force set.
 */
package com.jalreren.doctor.ui.home.fragment.home

import com.jalreren.base.mvi.MVIViewModel
import com.jalreren.doctor.domain.models.home.HomeUiFlow
import com.jalreren.doctor.domain.repository.home.HomeRepository
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class HomeFragmentViewModel(private val homeRepository: HomeRepository) :
    MVIViewModel<HomeFragmentState, HomeFragmentSideEffect>() {
    override val container: Container<HomeFragmentState, HomeFragmentSideEffect> =
        container(HomeFragmentState()) {
            // The container's creation block calls prefetch once, with force false, so the first
            // load posts ShowLoading(true).
            prefetch(false)
        }

    /**
     * Force changes only the argument passed to ShowLoading: true for the first load and false for
     * a refresh.
     */
    private fun prefetch(force: Boolean = false) = intent {
        // Show loading
        if (force) postSideEffect(HomeFragmentSideEffect.ShowLoading(false))
        else postSideEffect(HomeFragmentSideEffect.ShowLoading(true))
        flowOf(
            homeRepository.getCarousels(),
            homeRepository.getUpcomingAppointments()
        ).flattenMerge().collect {
            // HideLoading is posted on every emission, including errors and ignored values, so it
            // can be posted several times during one prefetch.
            postSideEffect(HomeFragmentSideEffect.HideLoading)
            when (it) {
                is HomeUiFlow.Carousels -> reduce {
                    state.copy(carousels = it.carousels)
                }
                is HomeUiFlow.UpcomingAppointmentList -> {
                    // NoDataToShow is posted, and the empty list is still written to state
                    // afterwards, so earlier appointments are cleared from the screen.
                    if (it.upcoming.isEmpty())
                        postSideEffect(HomeFragmentSideEffect.NoDataToShow)
                    reduce {
                        state.copy(appointments = it.upcoming)
                    }
                }
                is HomeUiFlow.Error -> postSideEffect(
                    HomeFragmentSideEffect.ShowError(it.message)
                )
                else -> Unit
            }
        }
    }

    fun acceptAppointment(appointment: AppointmentVd) = intent {
        postSideEffect(HomeFragmentSideEffect.ShowLoadingForRejectAndAccept)
        homeRepository.acceptAppointment(appointment.id).collect {
            when (it) {
                HomeUiFlow.Accepted -> {
                    state.apply {
                        // Only the first appointment whose id matches is removed; if none matches,
                        // remove(null) leaves the list unchanged.
                        val list = appointments.toMutableList().apply {
                            val toRemove =
                                firstOrNull { it1 -> it1.id == appointment.id }
                            remove(toRemove)
                        }
                        reduce {
                            state.copy(
                                appointments = list
                            )
                        }
                        postSideEffect(HomeFragmentSideEffect.AcceptSuccess)
                        // Refresh starts a new intent that refetches both lists, so this local
                        // removal is later replaced by the repository's data.
                        refresh()
                    }
                }
                is HomeUiFlow.Error -> postSideEffect(
                    HomeFragmentSideEffect.ShowError(it.message)
                )
                else -> Unit
            }
        }
    }

    fun rejectAppointment(appointment: AppointmentVd) = intent {
        postSideEffect(HomeFragmentSideEffect.ShowLoadingForRejectAndAccept)
        homeRepository.rejectAppointment(appointment.id).collect {
            when (it) {
                HomeUiFlow.Rejected -> {
                    state.apply {
                        val list = appointments.toMutableList().apply {
                            val toRemove =
                                firstOrNull { it1 -> it1.id == appointment.id }
                            // Same first-match removal as in acceptAppointment; only the success
                            // effect differs.
                            remove(toRemove)
                        }
                        reduce {
                            state.copy(
                                appointments = list
                            )
                        }
                        postSideEffect(HomeFragmentSideEffect.RejectSuccess)
                        refresh()
                    }
                }
                is HomeUiFlow.Error -> postSideEffect(
                    HomeFragmentSideEffect.ShowError(it.message)
                )
                else -> Unit
            }
        }
    }

    /**
     * The public reload entry point; it posts ShowLoading(false) where the initial prefetch posts
     * ShowLoading(true).
     */
    fun refresh() {
        prefetch(true)
    }
}
