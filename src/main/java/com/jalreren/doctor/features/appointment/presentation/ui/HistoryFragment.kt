/*
 * Shows the appointment history list, reading it from the AppointmentViewModel held by
 * HomeActivity, so the data lives in the activity's model rather than in this fragment. Two
 * LiveData streams drive the screen: historyList feeds rows to HistoryAdapter, and historyEvent
 * toggles the progress bar and failure text. A load is requested each time the view is created and
 * on every pull-to-refresh.
 */
package com.jalreren.doctor.features.appointment.presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jalreren.base.BaseFragment
import com.jalreren.doctor.databinding.FragmentAppointmentListBinding
import com.jalreren.doctor.features.appointment.presentation.AppointmentViewModel
import com.jalreren.doctor.features.appointment.presentation.adapter.HistoryAdapter
import com.jalreren.doctor.ui.home.HomeActivity
import com.jalreren.extensions.warnMsg
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HistoryFragment:BaseFragment() {
    private lateinit var binding:FragmentAppointmentListBinding
    private lateinit var viewModel:AppointmentViewModel
    private val  historyAdapter = HistoryAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is HomeActivity) {
            throw Exception("doctor fragment need to attach form home activity")
        }
        // The smart cast after the host check gives access to the activity's shared view model.
        viewModel = context.appointmentViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppointmentListBinding.inflate(inflater,container,false)
        binding.setAdapter(historyAdapter)
        binding.srlAppointments.setOnRefreshListener {
            handleRefresh()
        }
        return binding.root
    }

    private fun handleRefresh(){
        // The spinner is hidden after a 200 ms pause, before the reload starts, so progress during
        // the load comes only from historyEvent.
        lifecycleScope.launch {
            delay(200)
            binding.srlAppointments.isRefreshing = false
            viewModel.loadHistory()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Observers are registered before loadHistory, so results of that first load reach them.
        viewModel.historyList.observe(viewLifecycleOwner) {
            historyAdapter.submitList(it)
        }

        viewModel.historyEvent.observe(viewLifecycleOwner) {
            handleHistoryEvent(it)
        }

        viewModel.loadHistory()
    }

    private fun handleHistoryEvent(event:AppointmentViewModel.HistoryEvent) {
        when (event) {
            AppointmentViewModel.HistoryEvent.SHOW_CONTENT_PROGRESS -> {
                // The full-screen progress only shows on an empty list, so a refresh does not
                // cover rows already shown.
                if (historyAdapter.currentList.isEmpty()) {
                    binding.progressLoading.visibility = View.VISIBLE
                }
            }

            AppointmentViewModel.HistoryEvent.HIDE_CONTENT_PROGRESS -> {
                binding.progressLoading.visibility = View.INVISIBLE
            }

            AppointmentViewModel.HistoryEvent.NO_HISTORY -> {
                binding.tvFailedReason.visibility = View.VISIBLE
                binding.tvFailedReason.text = "No Appointment Record"
            }

            AppointmentViewModel.HistoryEvent.FAILED_HISTORY -> {
                // An empty list gets a persistent message prompting pull-to-refresh, while
                // existing rows stay and only a warning is raised.
                if (historyAdapter.currentList.isEmpty()) {
                    binding.tvFailedReason.visibility = View.VISIBLE
                    binding.tvFailedReason.text = "Failed to get Appointment history\n pull to refresh"
                } else {
                    warnMsg("fail to get appointment history")
                }
            }

            else -> {}
        }
        // Runs after every event: whenever rows are shown, failure text is hidden, e.g. NO_HISTORY
        // arriving while rows are listed sets the text and then hides it at once.
        if (historyAdapter.currentList.isNotEmpty()) {
            binding.tvFailedReason.visibility = View.INVISIBLE
        }
    }
}
