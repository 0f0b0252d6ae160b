/*
 * Profile screen state; notifications count as off until saved otherwise.
 */
package com.jalreren.doctor.ui.home.fragment.profile

data class ProfileState(
    val isNotiEnabled: Boolean = false
)
