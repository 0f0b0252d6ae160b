/*
 * Shows ongoing appointments as list rows and passes row taps to an OngoingListener supplied by
 * the caller. Submitted lists are diffed with AppointmentVdDiffItemCallback off the main thread.
 * Each bind sets the row's dto, shows either the call or the chat controls according to the
 * appointment type, and wires three click handlers.
 */
package com.jalreren.doctor.features.appointment.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.jalreren.clean.setSafeClickListener
import com.jalreren.doctor.databinding.RowAppointmentOngoingBinding
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd
import com.jalreren.doctor.features.appointment.sub_appointment.diffcallbacks.AppointmentVdDiffItemCallback

/**
 * Every view holder this adapter creates gets the same callback instance, so all rows report to
 * one listener.
 */
class OngoingAppointmentAdapter(
    private val callback: OnClickAppointmentListener.OngoingListener,
) : ListAdapter<AppointmentVd, OngoingAppointmentAdapter.ViewHolder>(
    AsyncDifferConfig.Builder(AppointmentVdDiffItemCallback).build(),
) {
    // Create a new view holder with binding
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        // Create a new binding for the view holder
        val binding =
            RowAppointmentOngoingBinding.inflate(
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
        val item = getItem(position)

        holder.bind(item)
    }

    // View holder class with binding
    class ViewHolder(
        private val binding: RowAppointmentOngoingBinding,
        private val callback: OnClickAppointmentListener.OngoingListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs again each time a recycled holder is rebound, so visibility and listeners are
         * reassigned every time; the lambdas capture this dtp, so a tap reports the item last
         * bound.
         */
        fun bind(dtp: AppointmentVd) {
            binding.dto = dtp

            // Chat appointments have no call action
            if (dtp.appointmentType.equals("chat", ignoreCase = true)) {
                // Only a type equal to "chat" in any letter case hides the call area and shows the
                // chat group; any other type, such as "video", takes the else branch.
                binding.linearViewCall.visibility = View.GONE
                binding.viewChatGroup.visibility = View.VISIBLE
            } else {
                binding.linearViewCall.visibility = View.VISIBLE
                binding.viewChatGroup.visibility = View.GONE
            }
            // All three listeners are set whatever the type, replacing those left from the
            // holder's previous item.
            binding.chatButton.setSafeClickListener { callback.onClickChat(dtp) }
            binding.btnCall.setSafeClickListener { callback.onCallClick(dtp) }
            binding.btnMore.setSafeClickListener { callback.onMenuClick(dtp) }

            // Applies the dto binding now instead of on the next frame, so the row shows its
            // current data before it is drawn.
            binding.executePendingBindings()
        }
    }
}
