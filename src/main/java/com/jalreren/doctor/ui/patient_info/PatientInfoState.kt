/*
 * Screen state for patient info, holding the EMR list to render, empty by default.
 */
package com.jalreren.doctor.ui.patient_info

import com.jalreren.doctor.domain.models.emr.EMR

data class PatientInfoState(
    val patientInfo : List<EMR> = listOf()
)
