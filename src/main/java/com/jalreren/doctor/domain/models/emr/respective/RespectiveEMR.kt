/*
 * Holds an id, a date string and its list of SubRespectiveEMR sub-entries.
 */
package com.jalreren.doctor.domain.models.emr.respective

data class RespectiveEMR(
    val id: String,
    val date: String,
    val subs : List<SubRespectiveEMR>

)
