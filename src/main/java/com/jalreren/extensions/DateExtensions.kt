/*
 * Reformats an ISO 8601 date-time string with a Joda pattern; non-ISO input makes parsing throw.
 */
package com.jalreren.extensions

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat

fun String.fromISOToSpecificFormat(format: String): String {
    val time = ISODateTimeFormat.dateTime().parseDateTime(this)
    return DateTimeFormat.forPattern(format).print(time)
}
