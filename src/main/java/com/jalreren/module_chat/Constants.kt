/*
 * Defines integer view-type and status codes, string markers for special message bodies, and
 * helpers that turn times into display text. get12Time and getDateTimeWithName take epoch seconds,
 * multiply by 1000 and pass the result to parseDateTimeRaw, which formats in the US locale and the
 * device's default time zone. convertDateToTimeAgo instead takes a Date and the current time in
 * milliseconds and sorts the gap into seconds, minutes, hours or days.
 */
package com.jalreren.module_chat

import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

//------------------------------------MESSAGE TYPE - VIEW OF RV MESSAGE--------------------------
const val VIEW_TYPE_DATE_HEADER = 0        //-----0
const val VIEW_TYPE_OUTGOING_MSG = 1       //-----1
const val VIEW_TYPE_INCOMING_MSG = 2       //-----2
const val VIEW_TYPE_OUTGOING_IMG = 3       //-----3
const val VIEW_TYPE_INCOMING_IMG = 4       //-----4

/**
 * Status codes read by bindChatMessageStatus; DELETED has no branch of its own there and gets the
 * same icon as FAILED.
 */
const val SENDING = 50
const val SEND = 51
const val DELIVER = 52
const val READ = 53
const val FAILED = 54
const val DELETED = 55

/**
 * bindDialogMessageRow matches this exact string to show a greeting instead of the message text.
 */
const val NEW_DIALOG = "-<--1-->-"
const val IMAGE_MESSAGE = "-<--2-->-"


/**
 * sec is in epoch seconds; a local time of 14:05 renders as "2:05 PM".
 */
fun get12Time(sec: Long): String {
    return parseDateTimeRaw(sec * 1000, "h:mm a") ?: "now"
}

/**
 * Output is a month abbreviation, a two-digit day and an hour with AM/PM; any exception becomes
 * null, and bindDialogTime then hides its view.
 */
fun getDateTimeWithName(sec: Long): String? {
    return try {
        val msgDate = parseDateTimeRaw(sec * 1000, "MMM dd, h a")
        msgDate
    } catch (e: Exception) {
        null
    }
}


// Formats epoch milliseconds with the given pattern
private fun parseDateTimeRaw(mills: Long, pattern: String): String? {
    val date = Date(mills)
    return SimpleDateFormat(pattern, Locale.US).format(date)
}

fun convertDateToTimeAgo(msgDate: Date, currentTimeMs: Long): String? {
    val oldDate: Date
    try {
        val sdfTimeZone = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val oldString = sdfTimeZone.format(msgDate)
        // The format-then-parse round trip drops the milliseconds of msgDate, so the gap is
        // measured from its whole second.
        oldDate = sdfTimeZone.parse(oldString)  //Time Zone not needed in mills
        val curDate = Date(currentTimeMs)

        //in mills
        val diff = curDate.time - oldDate.time
        val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
        val hours = TimeUnit.MILLISECONDS.toHours(diff)
        val days = TimeUnit.MILLISECONDS.toDays(diff)
        when {
            // Branches are checked in order, so each unit is used only when the smaller ones have
            // overflowed: 90,000 ms gives 90 seconds and 1 minute, which prints "1 minute ago".
            seconds < 60 -> {
                // The singular form covers both 0 and 1, as in "0 second ago".
                return if (seconds > 1) {
                    "$seconds seconds ago"
                } else {
                    "$seconds second ago"
                }
            }
            minutes < 60 -> {
                return if (minutes > 1) {
                    "$minutes minutes ago"
                } else {
                    "$minutes minute ago"
                }
            }
            hours < 24 -> {
                return if (hours > 1) {
                    "$hours hours ago"
                } else {
                    "$hours hour ago"
                }
            }
            // From 7 days on, an absolute yyyy-MM-dd date replaces the relative text; 72 hours
            // gives 3 days and "3 Days ago".
            days >= 7 -> {
                return SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.US
                ).format(msgDate)
            }
            days < 7 -> {
                return "$days Days ago"
            }
        }
    } catch (e: ParseException) {
        e.printStackTrace()
        Log.e("ConvertTime", e.message.toString())
    }
    // Reached only when parsing throws ParseException.
    return null
}
