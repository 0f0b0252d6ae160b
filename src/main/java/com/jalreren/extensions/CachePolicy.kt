/*
 * Holds expiry timestamps in epoch milliseconds, each computed once when the object first loads,
 * so they stay fixed rather than moving with the clock.
 */
package com.jalreren.extensions

import java.time.Duration
import org.joda.time.DateTime

object CachePolicy {
    val min = DateTime().millis + Duration.ofMinutes(1).toMillis()
    val standard = DateTime().millis + Duration.ofMinutes(30).toMillis()
    val threeHours = DateTime().millis + Duration.ofHours(3).toMillis()
    val sixHours = DateTime().millis + Duration.ofHours(6).toMillis()
    val sevenDays = DateTime().millis + Duration.ofDays(7).toMillis()
}
