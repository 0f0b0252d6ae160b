/*
 * Shows the doctor's upcoming appointments in a swipe-to-refresh list, using the view model owned
 * by the hosting HomeActivity, so its state is shared with that activity. onAttach must run first
 * to fetch the view model. onCreateView wires the adapter and the refresh gesture. onViewCreated
 * subscribes to the list and to loading and result events, then starts the first load. Accept and
 * reject clicks pass the view model the chosen item plus a copy of the list now on screen.
 */
package com.jalreren.doctor.features.appointment.presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jalreren.clean.core.CleanFragment
import com.jalreren.doctor.databinding.FragmentAppointmentListBinding
import com.jalreren.doctor.features.appointment.presentation.AppointmentViewModel
import com.jalreren.doctor.features.appointment.presentation.adapter.OnClickAppointmentListener
import com.jalreren.doctor.features.appointment.presentation.adapter.UpcomingAppointmentAdapter
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd
import com.jalreren.doctor.ui.home.HomeActivity
import com.jalreren.extensions.msg
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpcomingFragment : CleanFragment(), OnClickAppointmentListener.UpcomingListener {
    private lateinit var viewModel: AppointmentViewModel
    private lateinit var binding: FragmentAppointmentListBinding
    /**
     * Built once per fragment instance with this fragment as the click listener, while the binding
     * is replaced each time a view is created.
     */
    private val adapter = UpcomingAppointmentAdapter(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host is rejected because the view model can only be read from HomeActivity;
        // without it the lateinit viewModel would stay unset.
        if (context !is HomeActivity) throw Exception("upcoming fragment need to attach form home activity")
        viewModel = context.appointmentViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAppointmentListBinding.inflate(inflater,container,false)
        binding.adapter = adapter
        binding.srlAppointments.setOnRefreshListener {
            handleRefresh()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleCommonEvent(viewModel.cleanCommonEvent)

        viewModel.upcomingList.observe(viewLifecycleOwner){
            adapter.submitList(it)
            // Only hides the message when items arrive; an empty list leaves the text set by
            // NO_UPCOMING in place.
            if(it.isNotEmpty()) binding.tvFailedReason.visibility = View.GONE
        }
        viewModel.upcomingUpcomingEvent.observe(viewLifecycleOwner) {
            handleUpcomingEvent(it)
        }


        viewModel.loadUpcoming()
    }

    private fun handleRefresh() {
        lifecycleScope.launch {
            // The swipe spinner stays for 200 ms and is cleared before reloading, so loading
            // feedback then comes only from SHOW_UPCOMING_LOADING.
            delay(200)
            binding.srlAppointments.isRefreshing = false
            viewModel.loadUpcoming()
        }
    }

    private fun handleUpcomingEvent(it: AppointmentViewModel.UpcomingEvent) {
        when (it) {
            AppointmentViewModel.UpcomingEvent.SHOW_UPCOMING_LOADING -> {
                // The full-screen progress appears only when nothing is listed, so a reload keeps
                // existing items visible.
                if(adapter.currentList.isEmpty()) binding.progressLoading.visibility = View.VISIBLE
                binding.tvFailedReason.visibility = View.GONE
            }
            AppointmentViewModel.UpcomingEvent.HIDE_UPCOMING_LOADING -> {
                binding.progressLoading.visibility = View.GONE
            }
            AppointmentViewModel.UpcomingEvent.NO_UPCOMING -> {
                adapter.submitList(emptyList())
                binding.tvFailedReason.visibility = View.VISIBLE
                binding.tvFailedReason.text = "No upcoming Appointment"
            }
            AppointmentViewModel.UpcomingEvent.FAILED_UPCOMING -> {
                // With items already shown, a failure keeps them and shows a msg notice instead of
                // replacing the content.
                if(adapter.currentList.isEmpty()) {
                    binding.tvFailedReason.visibility = View.VISIBLE
                    binding.tvFailedReason.text = "Pull to refresh upcoming appointment"
                }
                else msg("Pull to refresh upcoming appointment")
            }

        }
    }

    override fun appointmentAccept(dto: AppointmentVd) {
        // Hands the view model a separate mutable list rather than the adapter's own currentList.
        val list = arrayListOf<AppointmentVd>()
        list.addAll(adapter.currentList)
        viewModel.acceptAppointment(dto,list)
    }

    override fun appointmentReject(dto: AppointmentVd) {
        val list = arrayListOf<AppointmentVd>()
        list.addAll(adapter.currentList)
        viewModel.rejectAppointment(dto,list)
    }

}
