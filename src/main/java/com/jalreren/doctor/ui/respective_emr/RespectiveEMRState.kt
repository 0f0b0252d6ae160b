/*
 * Screen state holding the EMR list, which starts empty.
 */
package com.jalreren.doctor.ui.respective_emr

import com.jalreren.doctor.domain.models.emr.respective.RespectiveEMR

data class RespectiveEMRState(
    val emrs: List<RespectiveEMR> = emptyList(),
)
