/*
 * Formats epoch milliseconds into short English display strings for schedule slots in the device's
 * default time zone: the day of the month, the weekday abbreviation and the twelve-hour clock
 * time.
 */
@file:JvmName("ScheduleServiceKt")

package com.jalreren.doctor.service

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatDay(time: Long): String{
    return SimpleDateFormat("dd", Locale.ENGLISH).format(Date(time))
}

fun formatDate(time: Long): String{
    return SimpleDateFormat("E", Locale.ENGLISH).format(Date(time))

}

fun startConvert(time: Long): String {
    return SimpleDateFormat("h:mm a", Locale.ENGLISH).format(Date(time))
}
