/*
 * Converts nullable epoch-millisecond Long values to and from Date for Room, passing null through
 * unchanged.
 */
package com.jalreren.twilio_conversation.cache.converters

import androidx.room.TypeConverter
import java.util.Date

object DateConverter {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }
}
