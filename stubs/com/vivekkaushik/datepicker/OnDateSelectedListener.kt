// Stand-in for the horizontal date picker's listener (not served): told when a day of a DatePickerTimeline is tapped.
package com.vivekkaushik.datepicker

/** month is 0-based as in Calendar.MONTH; dayOfWeek is a Calendar.DAY_OF_WEEK value. */
interface OnDateSelectedListener {
    fun onDateSelected(year: Int, month: Int, day: Int, dayOfWeek: Int)

    fun onDisabledDateSelected(year: Int, month: Int, day: Int, dayOfWeek: Int, isDisabled: Boolean)
}
