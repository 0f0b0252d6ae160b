/*
 * Orbit MVI view model that loads notifications for a query, pages through them and marks single
 * items as read. fetch replaces the list and stores the query, and loadNextPage reuses that stored
 * query, so fetch is expected to run first. Both collect the repository flow and ignore any
 * emission other than Data or Error. The shared state flags isLoading and stopScrollListening
 * decide whether a further page may be requested.
 */
package com.jalreren.doctor.ui.home.fragment.notification.sub

import androidx.lifecycle.MutableLiveData
import com.jalreren.base.mvi.MVIViewModel
import com.jalreren.doctor.data.models.notification.NotificationUiFlow
import com.jalreren.doctor.domain.repository.notification.NotificationRepository
import kotlinx.coroutines.flow.collect
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class SubNotificationViewModel(
    private val repository: NotificationRepository,
) : MVIViewModel<SubNotiState, SubNotiSideEffect>() {

    /**
     * Carries the id of the item last marked read; postValue lets it be set from any thread.
     */
    val changedItemLiveData = MutableLiveData<String>()
    override val container: Container<SubNotiState, SubNotiSideEffect> =
        container(SubNotiState())

    fun fetch(query: String) = intent {
        postSideEffect(SubNotiSideEffect.ShowLoading)
        // The query is kept in state so that later pages ask for the same results.
        reduce { state.copy(isLoading = true, query = query) }
        repository.execute(query = query)
            .collect { uiState ->
                when (uiState) {
                    is NotificationUiFlow.Data -> {
                        // Clearing stopScrollListening here re-enables paging after a new search.
                        reduce {
                            state.copy(
                                data = uiState.notifications,
                                isLoading = false,
                                stopScrollListening = false
                            )
                        }
                        // NoNotification is sent in addition to PeekToTop and HideLoading, not
                        // instead of them.
                        if (uiState.notifications.isNullOrEmpty())
                            postSideEffect(SubNotiSideEffect.NoNotification)
                        postSideEffect(SubNotiSideEffect.PeekToTop)
                        postSideEffect(SubNotiSideEffect.HideLoading)
                    }

                    is NotificationUiFlow.Error -> {
                        reduce { state.copy(isLoading = false) }
                        postSideEffect(SubNotiSideEffect.Error(uiState.message))
                        postSideEffect(SubNotiSideEffect.HideLoading)
                    }

                    else -> {}
                }
            }
    }

    fun loadNextPage() = intent {
        // These guards allow only one page request at a time and stop paging once a page comes
        // back empty or fails.
        if (state.isLoading) return@intent
        if (state.stopScrollListening) return@intent
        reduce { state.copy(isLoading = true) }
        // skip is the count of items already loaded, so with 20 items shown the next request
        // asks from offset 20.
        repository.execute(
            query = state.query,
            skip = state.data.size
        ).collect { uiState ->
            when (uiState) {
                is NotificationUiFlow.Data -> {
                    // With 20 items held and 10 returned, the list grows to 30; an empty page sets
                    // stopScrollListening to true.
                    val currentResult = state.data.toMutableList().apply { addAll(uiState.notifications) }
                    reduce {
                        state.copy(
                            data = currentResult,
                            isLoading = false,
                            stopScrollListening = uiState.notifications.isEmpty()
                        )
                    }
                }

                is NotificationUiFlow.Error -> reduce {
                    // After an error no further pages load until fetch clears the flag.
                    state.copy(
                        stopScrollListening = true
                    )
                }

                else -> {

                }
            }
        }
    }

    fun changeItemAndRefresh(id: String) = intent {
        val updatedData = state.data.map {
            if (it.id == id)
                // apply changes the existing item object in place, so any list still holding that
                // object sees isRead as true.
                it.apply {
                    isRead = true
                }
            else
                it
        }.toMutableList()
        // Observers get the id before the new list is reduced into state.
        changedItemLiveData.postValue(id)
        reduce { state.copy(data = updatedData) }
    }
}
