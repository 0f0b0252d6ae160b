/*
 * Holds one date picker entry: display text, picker text and an optional LocalDate.
 */
package com.jalreren.core.ui.components.bottomsheets.datepicker

import org.joda.time.LocalDate

data class DMY(
    val value: String,
    val forPicker: String,
    val localDate: LocalDate? = null
)
