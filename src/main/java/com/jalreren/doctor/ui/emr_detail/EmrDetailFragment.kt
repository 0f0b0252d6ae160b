/*
 * Shows the detail of one EMR record as a scrolling list. The record id travels in the fragment
 * arguments, and onViewCreated passes it to the view model to start the fetch. The view model
 * emits EmrDetailState, and render hands its list to an async diffing adapter. Clicking an image
 * in either kind of row opens the image viewer.
 */
package com.jalreren.doctor.ui.emr_detail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.jalreren.base.mvi.ViewBindingMVIFragment
import com.jalreren.common.startImageViewer
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.FragmentEmrDetailBinding
import com.jalreren.doctor.domain.models.emr.EMR
import com.jalreren.doctor.ui.emr.DoctorEMRDiffItemCallback
import com.jalreren.doctor.ui.emr.doctorEmr
import com.jalreren.doctor.ui.emr.patientInfo
import com.jalreren.extensions.nullFreeZoneWithFallback
import com.jalreren.extensions.popFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import org.koin.android.ext.android.inject

class EmrDetailFragment(
    override val layoutRes: Int = R.layout.fragment_emr_detail
) : ViewBindingMVIFragment<FragmentEmrDetailBinding, EmrDetailViewModel, EmrDetailState, EmrDetailSideEffect>() {

    companion object {
        private const val ID_KEY = "id"

        /**
         * The id goes into the arguments bundle rather than a field, so the system restores it
         * when it recreates the fragment.
         */
        fun newInstance(id: String) = EmrDetailFragment()
            .apply {
                arguments = bundleOf(ID_KEY to id)
            }
    }

    override val viewModel: EmrDetailViewModel by inject()
    /**
     * Two delegates share one list and one DoctorEMRDiffItemCallback. Each click handler passes
     * the clicked image and its sibling list. The context?. guard skips the viewer when the
     * fragment is detached.
     */
    private val column = AsyncListDifferDelegationAdapter<EMR>(
        DoctorEMRDiffItemCallback,
        patientInfo { image, images ->
            context?.startImageViewer(images, image)
        },
        doctorEmr { image, images ->
            context?.startImageViewer(images, image)
        }
    )

    override fun handleSideEffect(sideEffect: EmrDetailSideEffect) {
        when (sideEffect) {
            EmrDetailSideEffect.HideLoading -> Unit
            EmrDetailSideEffect.ShowLoading -> Unit
            is EmrDetailSideEffect.ShowError -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs whenever the view is recreated, such as on return from the back stack, so the
        // detail is fetched again each time.
        arguments?.getString(ID_KEY).nullFreeZoneWithFallback({ viewModel.fetchDetail(it) }, {})
        viewBinding.elevatedToolbar6.setOnNavigationUpListener { popFragment() }
        viewBinding.columnRV.adapter = column
    }


    /**
     * Each new state replaces the whole list. The differ compares it with the current one off the
     * main thread.
     */
    override fun render(state: EmrDetailState) {
        column.setItems(state.emrs)
    }
}
