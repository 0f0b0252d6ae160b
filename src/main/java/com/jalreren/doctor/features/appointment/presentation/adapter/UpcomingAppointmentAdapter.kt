package com.jalreren.doctor.features.appointment.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.jalreren.doctor.databinding.RowAppointmentUpcomingBinding
import com.jalreren.doctor.features.appointment.presentation.AppointmentDiffUtils
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd

/**
 * Every row shares one UpcomingListener for accept and reject, and each new list is diffed against
 * the shown one on a background thread.
 */
class UpcomingAppointmentAdapter(
    private val callback: OnClickAppointmentListener.UpcomingListener,
) : ListAdapter<AppointmentVd, UpcomingAppointmentAdapter.ViewHolder>(
    AsyncDifferConfig.Builder(AppointmentDiffUtils()).build(),
) {
    // Create a new view holder with binding
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        // Create a new binding for the view holder
        val binding =
            RowAppointmentUpcomingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )

        // Create a new view holder with the binding
        return ViewHolder(binding, callback)
    }

    // Bind the view holder with the specific appointment dto
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // getItem reads the list last committed by the differ.
        val item = getItem(position)

        holder.bind(item)
    }

    // View holder class with binding
    class ViewHolder(
        private val binding: RowAppointmentUpcomingBinding,
        private val callback: OnClickAppointmentListener.UpcomingListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(dtp: AppointmentVd) {
            binding.dto = dtp

            // Binds immediately so the row's measured size reflects this dto, not the holder's
            // previous one.
            binding.executePendingBindings()
        }
    }
}
