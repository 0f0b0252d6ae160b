/*
 * Holds one string value that defaults to empty when none is given.
 */
package com.jalreren.doctor.data.models.notification

data class ReminderNotification(val smth: String = "")
