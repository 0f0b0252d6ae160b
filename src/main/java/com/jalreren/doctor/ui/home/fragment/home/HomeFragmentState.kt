/*
 * Immutable home screen state holding appointment items and carousel entries, both defaulting to
 * empty lists.
 */
package com.jalreren.doctor.ui.home.fragment.home

import com.jalreren.datasource.dto.CarouselListItemDto
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd

data class HomeFragmentState(
val appointments: List<AppointmentVd> = emptyList(),
    val carousels:List<CarouselListItemDto> = emptyList(),
)
