/*
 * Holds the records shown on screen. They start empty until the first data arrives.
 */
package com.jalreren.doctor.ui.emr_detail

import com.jalreren.doctor.domain.models.emr.EMR

data class EmrDetailState(
    val emrs: List<EMR> = emptyList()
)
