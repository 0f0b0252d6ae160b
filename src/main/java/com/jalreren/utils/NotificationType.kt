/*
 * Three string constants naming notification categories: appointment, missed call and transaction.
 */
package com.jalreren.utils

object NotificationType {
    const val APPOINTMENT = "appointment"
    const val MISSED_CALL = "missed_call"
    const val TRANSACTION = "transaction"
}
