/*
 * Builds the day, month and year lists for a date picker and publishes them through an Orbit
 * container's state. When the container is created, three intents start: one lists years counting
 * back from the current year, one lists abbreviated month names, and one lists the days of the
 * selected month. Each intent replaces its own list and selects its first entry. The day list is
 * built only after the year and month intents have both set their selections.
 */
package com.jalreren.core.ui.components.bottomsheets.datepicker

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.first
import org.joda.time.LocalDate
import org.joda.time.YearMonth
import org.joda.time.format.DateTimeFormat
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class DatePickerViewModel : ViewModel(), ContainerHost<PickerState, PickerSideEffect> {

  /**
   * craftDays waits until selectedYear and selectedMonth are both set in state before reading
   * them.
   */
  override val container: Container<PickerState, PickerSideEffect> = container<PickerState, PickerSideEffect>(PickerState()) {
    craftYears()
    craftMonths()
    craftDays()
  }

  private fun craftYears() {
    intent {
      val list = arrayListOf<DMY>()

      // The range is inclusive, so this gives 121 entries, newest first, and the current year
      // becomes the default selection.
      for (i in 0..120) {
        val date = LocalDate()
        val minusYears = date.minusYears(i)
        list.add(DMY(minusYears.year.toString(), "year"))
      }

      reduce {
        state.copy(years = list, selectedYear = list.first())
      }
    }
  }

  private fun craftMonths() {
    intent {
      val list = mutableListOf<DMY>()

      for (i in 1..12) {
        // The fixed year only anchors a real date for formatting and for monthOfYear in craftDays;
        // day 1 exists in every month.
        val date = LocalDate(2021, i, 1)
        val localDate = DateTimeFormat.forPattern("MMM").print(date).toString()
        list.add(DMY(localDate, "month", date))
      }

      reduce {
        state.copy(months = list, selectedMonth = list.first())
      }
    }
  }

  private fun craftDays() {
    intent {
      val list = mutableListOf<DMY>()

      // This suspends until both selections are non-null, then uses that snapshot of state.
      val ready = container.stateFlow.first { it.selectedYear != null && it.selectedMonth != null }
      var month = ready.selectedMonth?.localDate?.monthOfYear
      var year = ready.selectedYear?.value?.toInt()

      val dateTime = YearMonth(year!!, month!!).toDateTime(null)
      // This is the length of the selected month, for example 29 for February in a leap year,
      // which gives the entries "1" to "29".
      val maxDays = dateTime.dayOfMonth().maximumValue

      for (i in 1..maxDays) {
        val dayOfMonth = i.toString()
        list.add(DMY(dayOfMonth, "date"))
      }

      reduce {
        state.copy(days = list, selectedDay = list.first())
      }
    }
  }

}
