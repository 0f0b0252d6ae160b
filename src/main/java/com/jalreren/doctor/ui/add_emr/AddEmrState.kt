/*
 * Holds one immutable snapshot of the form: patient details, text fields, attached images and
 * record ids, each defaulting to empty or false.
 */
package com.jalreren.doctor.ui.add_emr

import com.jalreren.doctor.domain.models.emr.PatientDetail
import com.jalreren.doctor.ui.add_emr.image.EMRImage

/**
 * As a data class, updates go through copy, which keeps every field that is not named.
 */
data class AddEmrState(
    val patientInfo: PatientDetail? = null,
    val clinicalFindings: String = "",
    val diagnosis: String = "",
    val treatment: String = "",
    val attachments: List<EMRImage> = emptyList(),
    val sama: String = "",
    val awakeValue: String = "",
    val isForEdit: Boolean = false,
    val emrId: String = "",
    val recordId: String = "",
    val appointmentId: String = "",
    val refreshKey: String = "",
    val attachmentsId: String = "",
)
