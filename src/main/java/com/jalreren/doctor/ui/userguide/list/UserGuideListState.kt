/*
 * Screen state holding the guides to show; it starts with no rows.
 */
package com.jalreren.doctor.ui.userguide.list

import com.jalreren.doctor.domain.models.userguide.UserGuideDomainModel

data class UserGuideListState(val data: List<UserGuideDomainModel> = emptyList())
