/*
 * Immutable screen state holding the EMR list, which starts out empty.
 */
package com.jalreren.doctor.ui.all_emr

import com.jalreren.doctor.domain.models.emr.EMROfPatient

data class AllEMRState(
    val emrs : List<EMROfPatient> = emptyList()
)
