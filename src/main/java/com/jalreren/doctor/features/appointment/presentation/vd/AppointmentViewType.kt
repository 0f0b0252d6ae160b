/*
 * Integer view-type codes that tell appointment rows apart from the sticky banner row.
 */
package com.jalreren.doctor.features.appointment.presentation.vd

object AppointmentViewType {
    const val APPOINTMENT = 1
    const val COMPLETE_STICKY_BANNER = 2
}
