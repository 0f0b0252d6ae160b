/*
 * Closed set of home-screen results: an error message, accepted or rejected signals, carousel
 * items, or upcoming appointments.
 */
package com.jalreren.doctor.domain.models.home

import com.jalreren.datasource.dto.CarouselListItemDto
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd

sealed class HomeUiFlow {

    data class Error(val message: String) : HomeUiFlow()
    /**
     * Accepted and Rejected carry no data, so each is one shared instance.
     */
    object Accepted : HomeUiFlow()
    object Rejected : HomeUiFlow()

    data class Carousels(
        val carousels:List<CarouselListItemDto>
    ):HomeUiFlow()

    data class UpcomingAppointmentList(
        val upcoming:List<AppointmentVd>
    ):HomeUiFlow()

}
