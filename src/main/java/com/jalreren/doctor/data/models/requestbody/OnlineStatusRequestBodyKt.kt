@file:JvmName("OnlineStatusRequestBodyKt")

package com.jalreren.doctor.data.models.requestbody

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

fun createStatus(): OnlineStatusRequestBody {
    // Reads the current time in UTC, so the value doesn't follow the device's time zone. A DateTime,
    // since a LocalDateTime has no zone to print and the server needs the offset.
    return OnlineStatusRequestBody(ISODateTimeFormat.dateTime().print(DateTime(DateTimeZone.UTC)))
}
