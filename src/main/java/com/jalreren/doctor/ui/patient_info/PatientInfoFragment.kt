/*
 * Shows a patient's EMR entries, fetched by the id stored in the fragment's arguments.
 * onViewCreated wires the toolbar and list adapter, then starts the fetch, or pops itself when no
 * id is present. The view model replies with states, each replacing the whole list, and side
 * effects that switch the loading flipper or show an error snackbar. newInstance builds the
 * arguments this fragment reads.
 */
package com.jalreren.doctor.ui.patient_info

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf

import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.jalreren.base.mvi.ViewBindingMVIFragment
import com.jalreren.common.startImageViewer
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.FragmentPatientInfoBinding
import com.jalreren.doctor.domain.models.emr.EMR
import com.jalreren.doctor.ui.emr.doctorEmr
import com.jalreren.doctor.ui.emr.patientInfo
import com.jalreren.extensions.nullFreeZoneWithFallback
import com.jalreren.extensions.popFragment

import org.koin.android.ext.android.inject

class PatientInfoFragment(@LayoutRes override val layoutRes: Int = R.layout.fragment_patient_info) :  ViewBindingMVIFragment<FragmentPatientInfoBinding, PatientInfoViewModel, PatientInfoState, PatientInfoSideEffect>() {

    override val viewModel: PatientInfoViewModel by inject()

    /**
     * The adapter picks one of the two delegates for each item; both open the image viewer with
     * the images and index the delegate reports.
     */
    private val delegate = ListDelegationAdapter<List<EMR>>(
        doctorEmr { i, images -> requireContext().startImageViewer(images, i) },
        patientInfo { i, images -> requireContext().startImageViewer(images, i) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.elevatedToolbar5.setOnNavigationUpListener { popFragment() }
        viewBinding.patientInfoRV.adapter = delegate
        // A missing id pops the fragment instead of fetching; a missing isForCompleted flag reads
        // as false.
        arguments?.getString(ID_KEY).nullFreeZoneWithFallback({ id -> arguments?.let { viewModel.fetch(id, isForCompleted = it.getBoolean(IS_FOR_COMPLETED)) } }, {
            popFragment()
        })
    }

    override fun handleSideEffect(sideEffect: PatientInfoSideEffect) {
        when (sideEffect) {
            // Index 1 and index 0 (for ShowLoading) must match the order of the flipper's children
            // in the layout.
            PatientInfoSideEffect.HideLoading -> viewBinding.flipper.displayedChild = 1
            is PatientInfoSideEffect.ShowError -> {
                val snackBar = Snackbar
                    .make(viewBinding.root, sideEffect.message, Snackbar.LENGTH_LONG)
                // Anchoring to snackBarView places the snackbar above that view rather than at the
                // screen's bottom edge.
                snackBar.anchorView = viewBinding.snackBarView
                snackBar.show()
            }
            PatientInfoSideEffect.ShowLoading -> viewBinding.flipper.displayedChild = 0
        }
    }

    override fun render(state: PatientInfoState) {
        // Each state replaces the adapter's whole list with state.patientInfo.
        delegate.setItems(state.patientInfo)
    }

    companion object {

        private const val ID_KEY = "id"
        private const val IS_FOR_COMPLETED = "isForCompleted"
        private const val USE_AS_EMR_DETAIL = "useAsEMRDetail"
        /**
         * useAsEMRDetail defaults to false; all three values go into the arguments under the keys
         * above.
         */
        fun newInstance(id: String, isForCompleted: Boolean, useAsEMRDetail: Boolean = false) =
            PatientInfoFragment().apply {
                arguments = bundleOf(
                    ID_KEY to id,
                    IS_FOR_COMPLETED to isForCompleted,
                    USE_AS_EMR_DETAIL to useAsEMRDetail
                )
            }
    }


}
