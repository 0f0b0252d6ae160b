/*
 * Holds an immutable snapshot of the sub-appointment screen. The defaults describe an empty, idle
 * state with no query.
 */
package com.jalreren.doctor.features.appointment.sub_appointment.viewstates

import com.jalreren.doctor.features.appointment.presentation.types.AppointmentItem

data class SubAppointmentState(
    val data : List<AppointmentItem> = listOf(),
    val query: String = "",
    val isLoading: Boolean = false,
    val stopScrollListening: Boolean = false,
    val informStateChanges: String = ""
)
