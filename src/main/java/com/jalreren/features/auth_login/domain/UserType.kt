/*
 * Pairs each user role with its key string, users or doctors.
 */
package com.jalreren.features.auth_login.domain

enum class UserType(val key: String) {
   PATIENT("users"), DOCTOR("doctors")
}
