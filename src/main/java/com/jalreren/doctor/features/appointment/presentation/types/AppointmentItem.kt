package com.jalreren.doctor.features.appointment.presentation.types

/**
 * Common shape for list rows; viewType tells row kinds apart.
 */
interface AppointmentItem {
    val id: String
    val message: String
    val viewType: Int
}
