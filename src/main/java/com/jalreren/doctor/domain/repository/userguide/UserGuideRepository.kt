/*
 * Contract that loads the user guides for a given guideFor value as UserGuideUiFlow states.
 */
package com.jalreren.doctor.domain.repository.userguide

import kotlinx.coroutines.flow.Flow

interface UserGuideRepository {
    suspend fun fetch(guideFor: String): Flow<UserGuideUiFlow>
}
