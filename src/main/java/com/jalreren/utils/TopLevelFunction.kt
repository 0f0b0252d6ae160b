/*
 * Converts between timestamps and display strings with SimpleDateFormat, building a new formatter
 * on each call. On failure a function returns null, except formatStartTime, which returns its
 * input unchanged.
 */
package com.jalreren.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

 fun fromISO8601UTCtoLong(iso86: String?): Long? {
    iso86 ?: return null

    try {
        // The pattern needs milliseconds and a literal Z, so a string without the .SSS part fails
        // to parse and the function returns null.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.parse(iso86)?.time
    } catch (e: Exception) {
    }
    return null
}

fun formTimeToLongFormat(time: Long? = null): String? {
    time ?: return null
    var date: String?
    try {
        // Uses the device default time zone and a 12-hour clock with an AM/PM marker.
        val format = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH)
        date = format.format(Date(time))
    } catch (e: Exception) {
        date = null
        e.printStackTrace()
    }
    return date
}

fun formatTimeToShortFormat(time: Long? = null): String? {
    time ?: return null
    var date: String?
    try {
        // Uses the device default time zone, with the day, an abbreviated English month name and
        // the year.
        val format = SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH)
        date = format.format(Date(time))
    } catch (e: Exception) {
        date = null
        e.printStackTrace()
    }
    return date
}

        fun  formatStartTime(date : String) : String {
            val simpleDateFormat = android.icu.text.SimpleDateFormat("yyyy-MM-dd'T'hh:mm aa", Locale.US)
            val simpleDateFormat1 = SimpleDateFormat("hh:mm aa | dd-MMM-yyyy", Locale.US)
            // The input is parsed in the default time zone, but the output is shown at a fixed
            // UTC+06:30 offset.
            simpleDateFormat1.timeZone = TimeZone.getTimeZone("GMT+06:30")


            return try {
            simpleDateFormat1.format(simpleDateFormat.parse(date))
            }catch (ex : Exception){
            date
            }

        }
