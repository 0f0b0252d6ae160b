/*
 * Integer codes, one through seven, that name the states an appointment can be in.
 */
package com.jalreren.utils

object AppointmentStatus{
    const val PENDING = 1
    const val APPROVED_OR_ONGOING = 2
    const val REJECTED = 3
    const val CANCELLED = 4
    const val COMPLETED = 5
    const val CANCELLED_BY_SYSTEM = 6
    const val FAILED = 7
}
