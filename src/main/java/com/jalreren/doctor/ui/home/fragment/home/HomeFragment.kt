/*
 * Drives the home screen in an MVI style. render pushes each HomeFragmentState into the
 * upcoming-appointment list and the image carousel. handleSideEffect turns one-off
 * HomeFragmentSideEffect events into loading indicators, snackbars and progress dialogs. Accept
 * and reject taps on a row go to the view model, and a successful accept later calls the
 * host-supplied switchToAppointment. Data reloads through viewModel.refresh on pull-to-refresh, on
 * every resume, and whenever the fragment is shown again after being hidden.
 */
package com.jalreren.doctor.ui.home.fragment.home

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.jalreren.base.mvi.ViewBindingMVIFragment
import com.jalreren.clean.setSafeClickListener
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.FragmentHomeBinding
import com.jalreren.doctor.features.appointment.presentation.AppointmentViewModel
import com.jalreren.doctor.features.appointment.presentation.adapter.upcomingAppointmentAdapter
import com.jalreren.doctor.features.appointment.sub_appointment.diffcallbacks.AppointmentVdDiffItemCallback
import com.jalreren.doctor.ui.all_emr.AllEmrFragment
import com.jalreren.doctor.ui.home.adapter.SliderListAdapter
import com.jalreren.doctor.ui.userguide.list.UserGuideListFragment
import com.jalreren.extensions.doJobAfterDelay
import com.jalreren.extensions.pushFragment
import com.jalreren.extensions.show
import com.jalreren.extensions.showRefreshing
import com.jalreren.extensions.stopRefreshing

import org.koin.android.ext.android.getKoin

import timber.log.Timber

/**
 * With the default empty switchToAppointment, a successful accept only shows its snackbar and does
 * not change screens.
 */
class HomeFragment(
    private val switchToAppointment: () -> Unit = {},
    override val layoutRes: Int = R.layout.fragment_home
) :
    ViewBindingMVIFragment<FragmentHomeBinding, HomeFragmentViewModel, HomeFragmentState, HomeFragmentSideEffect>() {

    lateinit var appointmetViewModel : AppointmentViewModel

    // The view model is resolved from Koin the first time viewModel is read, not while the
    // fragment is being constructed.
    private val viewModelLazy = lazy {
        getKoin().get<HomeFragmentViewModel>()
    }

    private val carouselAdapter = SliderListAdapter()


    override val viewModel: HomeFragmentViewModel by viewModelLazy

    // The accept and reject lambdas read viewModel only when a row is tapped, so building this
    // adapter in a field initializer does not force the lazy lookup early.
    private val delegate = AsyncListDifferDelegationAdapter(
        AppointmentVdDiffItemCallback,
        upcomingAppointmentAdapter(
            onAccept = {
                viewModel.acceptAppointment(it)
            },
            onReject = {
                viewModel.rejectAppointment(it)
            }
        )
    )

    init {
        Timber.d("Called")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.upcomingRv.adapter = delegate
        viewBinding.slider.setSliderAdapter(carouselAdapter)
        viewBinding.emrGroup.setSafeClickListener {
            pushFragment(AllEmrFragment())
        }
        viewBinding.userGuideGroup.setSafeClickListener {
            pushFragment(UserGuideListFragment())
        }
        viewBinding.refresher.setOnRefreshListener {
            viewModel.refresh()
        }
    }


    override fun handleSideEffect(sideEffect: HomeFragmentSideEffect) {
        when (sideEffect) {
            is HomeFragmentSideEffect.NoDataToShow -> {
                // The failure card is reused to show the empty state, with its reason text set to
                // the no-upcoming-appointment string.
                viewBinding.cardFailedInfo.show()
                viewBinding.tvFailedReason.setText(getString(R.string.no_upcoming_appointment))
            }
            is HomeFragmentSideEffect.ShowError -> {
                val snackbar =
                    Snackbar.make(viewBinding.snackBarView, sideEffect.message, Snackbar.LENGTH_LONG)
                snackbar.anchorView = viewBinding.snackBarView
                snackbar.show()
                // Errors can arrive during an accept or reject, so the progress dialog opened by
                // ShowLoadingForRejectAndAccept is dismissed here as well.
                baseActivity.dismissProgressDialog()
            }
            is HomeFragmentSideEffect.ShowLoading -> {
                // The shimmer placeholder in flipper child 0 appears only when the effect asks for
                // it. Otherwise only the pull-to-refresh spinner runs over the current content.
                if (sideEffect.shouldShowShimmer) {
                    viewBinding.shimmer.startShimmer()
                    viewBinding.viewFlipper.displayedChild = 0
                }
                viewBinding.refresher.showRefreshing()
                viewBinding.cardFailedInfo.visibility = View.GONE
            }
            is HomeFragmentSideEffect.HideLoading -> {
                viewBinding.refresher.stopRefreshing()
                // Always switches to child 1 and stops the shimmer, even if the shimmer was never
                // started.
                viewBinding.viewFlipper.displayedChild = 1
                viewBinding.shimmer.stopShimmer()
            }
            is HomeFragmentSideEffect.AcceptSuccess -> {
                baseActivity.dismissProgressDialog()
                val snackbar =
                    Snackbar.make(viewBinding.snackBarView, "Appointment is accepted!", Snackbar.LENGTH_LONG)
                snackbar.anchorView = viewBinding.snackBarView
                snackbar.show()
                // Delaying the switch gives the accept snackbar time to appear before the host
                // changes screens.
                lifecycleScope.doJobAfterDelay(1500) {
                   switchToAppointment()
                }
            }
            is HomeFragmentSideEffect.RejectSuccess -> {
                baseActivity.dismissProgressDialog()
                val snackbar =
                    Snackbar.make(viewBinding.snackBarView, "Appointment is rejected!", Snackbar.LENGTH_LONG)
                snackbar.anchorView = viewBinding.snackBarView
                snackbar.show()
            }
            is HomeFragmentSideEffect.ShowLoadingForRejectAndAccept -> {
                baseActivity.showProgressDialog()
            }
            else -> {}
        }
    }

    override fun render(state: HomeFragmentState) {
        delegate.run {
            // Setting items passes the list to the async differ with
            // AppointmentVdDiffItemCallback. notifyDataSetChanged then also rebinds every visible
            // row.
            items = state.appointments
            notifyDataSetChanged()
        }
        // Replaces all carousel pages on every render, even when the carousel list has not
        // changed.
        carouselAdapter.loadItem(state.carousels)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onResume does not run when a hidden fragment is shown again, so this reloads the data
        // for the show/hide case.
        if (!hidden) viewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment resumes, including on its first appearance.
        viewModel.refresh()
    }

}
