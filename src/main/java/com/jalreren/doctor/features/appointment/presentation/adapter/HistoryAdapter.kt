package com.jalreren.doctor.features.appointment.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.jalreren.doctor.databinding.RowAppointmentHistoryBinding
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd
import com.jalreren.doctor.features.appointment.sub_appointment.diffcallbacks.AppointmentVdDiffItemCallback

/**
 * The diff config runs AppointmentVdDiffItemCallback off the main thread, so a submitted list
 * reaches the rows only after the diff finishes.
 */
class HistoryAdapter : ListAdapter<AppointmentVd, HistoryAdapter.ViewHolder>(
    AsyncDifferConfig.Builder(AppointmentVdDiffItemCallback).build(),
) {

    // Create a new view holder with binding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Create a new binding for the view holder
        val binding =
            RowAppointmentHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )

        // Create a new view holder with the binding
        return ViewHolder(binding)
    }

    // Bind the view holder with the specific appointment dto
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // getItem reads the list currently shown, not one still being diffed.
        val item = getItem(position)

        holder.bind(item)
    }

    // View holder class with binding
    class ViewHolder(
        private val binding: RowAppointmentHistoryBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(dto: AppointmentVd) {
            binding.dto = dto
            // Applies the binding now rather than on the next frame, so a recycled row is measured
            // with the new dto.
            binding.executePendingBindings()
        }
    }
}
