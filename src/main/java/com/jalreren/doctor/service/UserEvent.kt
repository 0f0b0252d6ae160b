/*
 * Distinguishes a doctor who is not yet registered from one who already is.
 */
package com.jalreren.doctor.service

enum class UserEvent{
    DOCTOR_NOT_REGISTER,
    DOCTOR_ALREADY_REGISTER
}
