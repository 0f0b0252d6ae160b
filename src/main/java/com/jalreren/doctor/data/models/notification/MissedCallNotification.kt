/*
 * Holds one string property whose default lets callers construct it without arguments.
 */
package com.jalreren.doctor.data.models.notification

data class MissedCallNotification(
    val smth: String = "",
)
