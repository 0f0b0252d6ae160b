/*
 * Sealed set of states a guide load can emit: Loading, Data with a list of guides, or Error with a
 * message.
 */
package com.jalreren.doctor.domain.repository.userguide

import com.jalreren.doctor.domain.models.userguide.UserGuideDomainModel

sealed class UserGuideUiFlow {
    object Loading : UserGuideUiFlow()
    data class Data(val guides: List<UserGuideDomainModel>) : UserGuideUiFlow()
    data class Error(val message: String) : UserGuideUiFlow()
}
