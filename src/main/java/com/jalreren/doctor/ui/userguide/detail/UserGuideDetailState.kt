/*
 * Holds the guide on screen, which stays null until sendData supplies one.
 */
package com.jalreren.doctor.ui.userguide.detail

import com.jalreren.doctor.domain.models.userguide.UserGuideDomainModel

data class UserGuideDetailState(
    val guide: UserGuideDomainModel? = null,
)
