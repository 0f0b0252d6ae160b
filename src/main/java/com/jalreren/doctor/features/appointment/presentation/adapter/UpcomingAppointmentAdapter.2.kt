package com.jalreren.doctor.features.appointment.presentation.adapter

import androidx.databinding.DataBindingUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.jalreren.clean.setSafeClickListener
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.RowAppointmentUpcomingBinding
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd

/**
 * Both type arguments are AppointmentVd, so this delegate handles every list item.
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
        // Set on every bind so a recycled row passes its current item, not an earlier one.
        binding.btnAccept.setSafeClickListener {
            onAccept(item)
        }

        binding.btnReject.setSafeClickListener {
            onReject(item)
        }
    }
}
