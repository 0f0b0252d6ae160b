/*
 * Pairs a title with the list of appointments under it.
 */
package com.jalreren.doctor.ds.dto.appointment

data class AppointmentsListItemDto(val title: String, val items:List<AppointmentsDto>)
