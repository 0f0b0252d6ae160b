/*
 * Shows a pull-to-refresh list of EMR records driven by AllEmrViewModel through render and
 * handleSideEffect. render passes each state's list to an async diffing adapter. Side effects move
 * a view flipper between the loading, list and empty pages and show errors in a Snackbar. Tapping
 * a row's button pushes RespectiveEMRFragment with that record's id and name.
 */
package com.jalreren.doctor.ui.all_emr

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.jalreren.base.mvi.ViewBindingMVIFragment
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.FragmentAllEmrBinding
import com.jalreren.doctor.databinding.RowEmrOfPatientBinding
import com.jalreren.doctor.domain.models.emr.EMROfPatient
import com.jalreren.doctor.ui.respective_emr.RespectiveEMRFragment
import com.jalreren.extensions.popFragment
import com.jalreren.extensions.pushFragment
import com.jalreren.extensions.stopRefreshing
import org.koin.android.ext.android.inject

class AllEmrFragment(@LayoutRes override val layoutRes : Int = R.layout.fragment_all_emr) : ViewBindingMVIFragment<FragmentAllEmrBinding , AllEmrViewModel, AllEMRState, AllEMRSideEffect>(){

    /**
     * Compares each new list with the previous one using EMROfPatientDiffItemCallback, so only the
     * rows that changed are rebound.
     */
    private val delegate = AsyncListDifferDelegationAdapter(EMROfPatientDiffItemCallback,
        emrOfPatient {
            pushFragment(RespectiveEMRFragment.newInstance(it.id,it.name))
        }
    )

    override val viewModel: AllEmrViewModel by inject()

    override fun handleSideEffect(sideEffect: AllEMRSideEffect) {
        // Flipper pages by index: 0 is the shimmer placeholder, 1 is the list and 2 is the empty
        // view.
        when (sideEffect) {
            is AllEMRSideEffect.HideLoading -> {
                viewBinding.flipper.displayedChild = 1
                // Also ends the pull-to-refresh spinner when the reload was started from the
                // refresher.
                viewBinding.refresher.stopRefreshing()
            }

            is AllEMRSideEffect.NoEMRRecords -> {
                viewBinding.flipper.displayedChild = 2
            }

            is AllEMRSideEffect.ShowError -> {
                // Stops the spinner but leaves the flipper on whichever page it was showing.
                viewBinding.refresher.stopRefreshing()
                Snackbar.make(viewBinding.root,sideEffect.message,Snackbar.LENGTH_LONG).show()
            }

            is AllEMRSideEffect.ShowLoading -> {
                viewBinding.flipper.displayedChild = 0
                viewBinding.shimmerLayout.startShimmer()
            }
        }
    }

    override fun render(state: AllEMRState) {
        // Assigning replaces the whole list, and because diffing runs asynchronously the rows
        // update shortly afterwards.
        delegate.items = state.emrs
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.emrRV.adapter = delegate
        viewBinding.elevatedToolbar7.setOnNavigationUpListener({
            popFragment()
        })
        viewBinding.refresher.setOnRefreshListener {
            // The reload goes through the view model, and the side effects it sends end the
            // spinner.
            viewModel.prefetch()
        }
    }


    /**
     * The on-predicate accepts every EMROfPatient, so this one delegate draws every row.
     */
    private fun emrOfPatient(onClick : (EMROfPatient) -> Unit) =
        adapterDelegateViewBinding<EMROfPatient,EMROfPatient,RowEmrOfPatientBinding>({ layoutInflater, root ->
            DataBindingUtil.inflate(layoutInflater,R.layout.row_emr_of_patient,root,false)
        }, on = { item, _, _ -> item is EMROfPatient }){
            bind {
                binding.emr = item
                // The listener is set again on each bind so that a recycled row reports its
                // current item.
                binding.bilingualMaterialButton.setOnClickListener {
                    onClick(item)
                }

                // Shows ic_patient when the image URL fails to load.
                Glide
                    .with(binding.profileImg)
                    .load(item.imageUrl)
                    .error(R.drawable.ic_patient)
                    .into(binding.profileImg)
            }
        }

}
