/*
 * Exposes the user guide as a cold flow of UI states: each collection emits Loading, then either
 * Data with the fetched list mapped to domain objects, or Error.
 */
package com.jalreren.doctor.data.repository.userguide

import com.jalreren.doctor.domain.repository.userguide.UserGuideRepository
import com.jalreren.doctor.domain.repository.userguide.UserGuideUiFlow
import com.jalreren.doctor.ds.remote.UserApiService
import com.jalreren.extensions.extractException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserGuideRepositoryImpl(private val service: UserApiService) : UserGuideRepository {

    override suspend fun fetch(guideFor: String): Flow<UserGuideUiFlow> = flow {
        try {
            emit(UserGuideUiFlow.Loading)
            // Every call requests the guide with the fixed argument "DOCTOR".
            val dtoList = service.getUserGuide("DOCTOR")
            val domainList = dtoList.map { it.toDomain() }
            emit(UserGuideUiFlow.Data(domainList))
        } catch (e: Throwable) {
            // A failure in the request or the mapping becomes an Error state and is not rethrown
            // to the collector.
            val apiError = extractException(e)
            emit(UserGuideUiFlow.Error(apiError))
        }
    }
}
