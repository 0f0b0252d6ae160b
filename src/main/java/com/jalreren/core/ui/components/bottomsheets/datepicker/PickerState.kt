/*
 * Date picker state: the day, month and year options and the current pick from each, empty or null
 * until filled.
 */
package com.jalreren.core.ui.components.bottomsheets.datepicker

data class PickerState(

  val days: List<DMY> = emptyList(),
  val months: List<DMY> = emptyList(),
  val years: List<DMY> = emptyList(),

  val selectedYear: DMY? = null,
  val selectedMonth: DMY? = null,
  val selectedDay: DMY? = null

)
