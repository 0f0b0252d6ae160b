/*
 * Gives two ways to render upcoming appointments with accept and reject buttons: a ListAdapter
 * that reports taps to an UpcomingListener, and a factory for an adapterdelegates4 delegate that
 * reports them to two lambdas. Both inflate row_appointment_upcoming and set the row's dto. Both
 * run the click handler with the item bound to the row at the time of the tap.
 */
package com.jalreren.doctor.features.appointment.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.jalreren.clean.setSafeClickListener
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.RowAppointmentUpcomingBinding
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd
import com.jalreren.doctor.features.appointment.sub_appointment.diffcallbacks.AppointmentVdDiffItemCallback

class UpcomingAppointmentAdapter(
    private val callback: OnClickAppointmentListener.UpcomingListener,
) : ListAdapter<AppointmentVd, UpcomingAppointmentAdapter.ViewHolder>(
    AsyncDifferConfig.Builder(AppointmentVdDiffItemCallback).build(),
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
        val item = getItem(position)

        holder.bind(item)
    }

    // View holder class with binding
    class ViewHolder(
        private val binding: RowAppointmentUpcomingBinding,
        private val callback: OnClickAppointmentListener.UpcomingListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rebinding a recycled holder replaces both listeners, so accept and reject report the
         * item currently shown; executePendingBindings applies the dto at once.
         */
        fun bind(dtp: AppointmentVd) {
            binding.dto = dtp
            binding.btnAccept.setSafeClickListener { callback.appointmentAccept(dtp) }
            binding.btnReject.setSafeClickListener { callback.appointmentReject(dtp) }

            binding.executePendingBindings()
        }
    }
}

/**
 * Both type parameters are AppointmentVd, so the delegate handles every item of the list;
 * DataBindingUtil inflates the layout so that binding.dto can be set.
 */
fun upcomingAppointmentAdapter(
    onAccept: (AppointmentVd) -> Unit,
    onReject: (AppointmentVd) -> Unit
): AdapterDelegate<List<AppointmentVd>> = adapterDelegateViewBinding<AppointmentVd, AppointmentVd, RowAppointmentUpcomingBinding>(
    { layoutInflater, viewGroup ->
        DataBindingUtil.inflate(layoutInflater, R.layout.row_appointment_upcoming, viewGroup, false)
    }
) {
    bind {
        binding.dto = item
        // item is read when the tap happens, so the handler gets the element bound to this holder
        // at that moment.
        binding.btnAccept.setSafeClickListener {
            onAccept(item)
        }

        binding.btnReject.setSafeClickListener {
            onReject(item)
        }
    }
}
