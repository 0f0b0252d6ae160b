/*
 * Loads every EMR record as soon as the view model's container is created and turns each emission
 * of the repository flow into a side effect or a state change. Loading and Error only post side
 * effects. Data replaces the state, hides the loader and also signals when the resulting list is
 * empty.
 */
package com.jalreren.doctor.ui.all_emr

import com.jalreren.base.mvi.MVIViewModel
import com.jalreren.doctor.domain.models.emr.flow.AllEMRFlow
import com.jalreren.doctor.domain.repository.emr.EmrRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class AllEmrViewModel(
    private val repo: EmrRepository
) : MVIViewModel<AllEMRState, AllEMRSideEffect>() {
    /**
     * The container's start block calls prefetch once, when the container is built, so the screen
     * begins loading without an explicit call.
     */
    override val container: Container<AllEMRState, AllEMRSideEffect> = container(AllEMRState()) {
        prefetch()
    }

    fun prefetch() = intent {
        // flowOn moves the upstream work of fetchAllEMRs onto the IO dispatcher, while collection
        // stays in the intent's own context.
        repo.fetchAllEMRs().flowOn(Dispatchers.IO).collect { flow ->
            when (flow) {
                AllEMRFlow.Loading -> postSideEffect(AllEMRSideEffect.ShowLoading)
                is AllEMRFlow.Error -> postSideEffect(AllEMRSideEffect.ShowError(flow.message))
                is AllEMRFlow.Data -> {
                    reduce {
                        state.copy(flow.detail)
                    }
                    postSideEffect(AllEMRSideEffect.HideLoading)
                    // This check reads state after reduce, so it tests the list that was just
                    // stored and not the previous one.
                    if (state.emrs.isEmpty()) {
                        postSideEffect(AllEMRSideEffect.NoEMRRecords)
                    }
                }
                else -> {}
            }
        }
    }
}
