package com.jalreren.doctor.features.appointment.sub_appointment

/**
 * Query value for completed appointments, kept as text to match the String query in state.
 */
internal const val COMPLETE_QUERY = "5"
