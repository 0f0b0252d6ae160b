/*
 * Medical-record state of an appointment; only isPublished can change after construction.
 */
package com.jalreren.doctor.features.appointment.presentation.vd

data class MedicalRecordVd(
    var isPublished: Boolean = false,
    val emrId: String = "",
    val recordId: String = "",
    val isOldData: Boolean = false
)
