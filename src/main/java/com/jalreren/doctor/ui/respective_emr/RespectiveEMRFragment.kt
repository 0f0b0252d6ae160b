/*
 * Shows a patient's EMR records as a two-level list, where each RespectiveEMR row holds a nested
 * list of its SubRespectiveEMR entries, and tapping an entry opens PatientInfoFragment for that
 * entry's appointment. newInstance stores the id and name in the arguments. onViewCreated reads
 * them back to set the toolbar title and to start the view model's fetch, which also runs again on
 * pull-to-refresh. The view model replies through render, which passes the emrs to the outer
 * adapter, and through handleSideEffect, which switches the flipper between shimmer (child 0),
 * list (child 1) and empty view (child 2).
 */
package com.jalreren.doctor.ui.respective_emr

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.jalreren.base.mvi.ViewBindingMVIFragment
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.FragmentRespectiveEmrBinding
import com.jalreren.doctor.databinding.RowRespectiveEmrBinding
import com.jalreren.doctor.databinding.RowSubRespectiveEmrBinding
import com.jalreren.doctor.domain.models.emr.respective.RespectiveEMR
import com.jalreren.doctor.domain.models.emr.respective.SubRespectiveEMR
import com.jalreren.doctor.ui.patient_info.PatientInfoFragment
import com.jalreren.extensions.nullFreeZone
import com.jalreren.extensions.nullFreeZoneWithFallback
import com.jalreren.extensions.popFragment
import com.jalreren.extensions.pushFragment
import com.jalreren.extensions.stopRefreshing
import org.koin.android.ext.android.getKoin

class RespectiveEMRFragment(
    @LayoutRes override val layoutRes: Int = R.layout.fragment_respective_emr
) : ViewBindingMVIFragment<FragmentRespectiveEmrBinding, RespectiveEMRViewModel, RespectiveEMRState, RespectiveEMRSideEffect>() {

    /**
     * The outer adapter diffs new lists with RespectiveDiffItemCallback, and every nested row is
     * given this same click lambda.
     */
    private val delegate = AsyncListDifferDelegationAdapter(RespectiveDiffItemCallback,
    respectiveItem {
        pushFragment(PatientInfoFragment.newInstance(it.appointmentId, true, true))
   })

    override val viewModel by lazy {
        getKoin().get<RespectiveEMRViewModel>()
    }

    /**
     * ShowError only stops the refresh spinner and shows a long Snackbar. It leaves the flipper
     * child and the shimmer as they were.
     */
    override fun handleSideEffect(sideEffect: RespectiveEMRSideEffect) {
        when(sideEffect) {
            RespectiveEMRSideEffect.HideLoading -> {
            viewBinding.flipper.displayedChild = 1
                viewBinding.refresher.stopRefreshing()
        viewBinding.shimmerLayout.stopShimmer()
            }
            RespectiveEMRSideEffect.NoRecords -> {
                viewBinding.refresher.stopRefreshing()
                viewBinding.shimmerLayout.stopShimmer()
                viewBinding.flipper.displayedChild = 2
            }
            is RespectiveEMRSideEffect.ShowError -> {
                viewBinding.refresher.stopRefreshing()
                Snackbar.make(viewBinding.root, sideEffect.message, Snackbar.LENGTH_LONG).show()
            }
            // ShowLoading does not touch the refresher, so a pull-to-refresh keeps its own spinner
            // until HideLoading, NoRecords or ShowError stops it.
            RespectiveEMRSideEffect.ShowLoading -> {
                viewBinding.flipper.displayedChild = 0
                viewBinding.shimmerLayout.startShimmer()
            }
        }
    }

    override fun render(state: RespectiveEMRState) {
        // setItems on the AsyncListDifferDelegationAdapter diffs against the previous list and
        // updates only the rows that changed.
        delegate.setItems(state.emrs)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString(NAME_KEY).nullFreeZone {
          viewBinding.elevatedToolbar8.setToolbarText("$it's EMR")
        }
        // The fallback is empty, so with no id in the arguments nothing is fetched and no refresh
        // listener is set.
        arguments?.getString(ID_KEY).nullFreeZoneWithFallback({
            viewModel.fetch(it)
            // The listener captures the same id, so each swipe repeats the first fetch.
            viewBinding.refresher.setOnRefreshListener { viewModel.fetch(it) }
        }, {})
        viewBinding.emrRV.adapter = delegate
        viewBinding.elevatedToolbar8.setOnNavigationUpListener {
         popFragment()
        }
    }

    /**
     * Binds the outer row's data and gives its subRV a fresh adapter filled with that item's subs.
     */
    private fun respectiveItem(onClick: (SubRespectiveEMR) -> Unit): AdapterDelegate<List<RespectiveEMR>> =
        adapterDelegateViewBinding<RespectiveEMR, RespectiveEMR, RowRespectiveEmrBinding>(
            { inflater, root ->
                DataBindingUtil.inflate<RowRespectiveEmrBinding>(
                    inflater,
                    R.layout.row_respective_emr,
                    root,
                    false
                )
            },
            { item, items, _ -> item is RespectiveEMR }
        ) {
            bind {
                binding.respective = item
                // A new adapter is built on every bind, so a recycled row never shows the subs of
                // the item it held before.
                binding.subRV.adapter =
                    ListDelegationAdapter(subRespectiveItem(onClick)).apply {
                    setItems(item.subs)
                }
            }
        }

    companion object {
        private const val NAME_KEY = "name"
        private const val ID_KEY = "id"
        /**
         * Both values are stored under private keys that onViewCreated reads back.
         */
        fun newInstance(id: String, name: String) = RespectiveEMRFragment().apply {
            arguments = bundleOf(NAME_KEY to name, ID_KEY to id)
        }
    }

    internal fun subRespectiveItem(onClick: (SubRespectiveEMR) -> Unit): AdapterDelegate<List<SubRespectiveEMR>> =
        adapterDelegateViewBinding<SubRespectiveEMR, SubRespectiveEMR, RowSubRespectiveEmrBinding>(
            { inflater, root ->
                DataBindingUtil.inflate<RowSubRespectiveEmrBinding>(
                    inflater,
                    R.layout.row_sub_respective_emr,
                    root,
                    false
                )
            },
            { item, items, _ -> item is SubRespectiveEMR }
        ) {
            bind {
                binding.sub = item
           // The listener is replaced on each bind, so a recycled row always reports the item it
           // currently shows.
           binding.root.setOnClickListener {
                onClick(item)
           }
            }
        }
}
