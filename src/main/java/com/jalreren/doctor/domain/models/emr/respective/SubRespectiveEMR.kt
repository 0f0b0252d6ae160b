/*
 * Sub-entry with its own id, a date string and an appointment id.
 */
package com.jalreren.doctor.domain.models.emr.respective

data class SubRespectiveEMR(
    val id: String,
    val date: String,
    val appointmentId : String
)
