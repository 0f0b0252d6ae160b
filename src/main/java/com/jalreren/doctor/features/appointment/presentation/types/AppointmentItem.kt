package com.jalreren.doctor.features.appointment.presentation.types

/**
 * Common shape for list rows; getViewType tells row kinds apart.
 */
interface AppointmentItem {
    fun getId():String
    fun getMessage():String
    fun getViewType():Int
}
