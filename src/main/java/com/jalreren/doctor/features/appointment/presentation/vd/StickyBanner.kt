/*
 * Banner list item shown alongside appointment rows; viewType defaults to COMPLETE_STICKY_BANNER,
 * but message has no default and must be supplied.
 */
package com.jalreren.doctor.features.appointment.presentation.vd

import com.jalreren.doctor.features.appointment.presentation.types.AppointmentItem

data class StickyBanner(
    override val id: String,
    override val viewType: Int = AppointmentViewType.COMPLETE_STICKY_BANNER,
    override val message: String
) : AppointmentItem
