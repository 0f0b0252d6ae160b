@file:JvmName("OnlineStatusRequestBodyKt")

package com.jalreren.doctor.data.models.requestbody

import com.jalreren.extensions.toIsoDateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

fun createStatus(): OnlineStatusRequestBody {
    // Reads the current time in UTC, so the value doesn't follow the device's time zone.
    return OnlineStatusRequestBody(LocalDateTime(DateTimeZone.UTC).toIsoDateTime())
}
