/*
 * Home-screen repository contract that extends CleanRepository; all four methods, including
 * accepting or rejecting an appointment by id, emit HomeUiFlow states.
 */
package com.jalreren.doctor.domain.repository.home

import com.jalreren.clean.core.CleanRepository
import com.jalreren.doctor.domain.models.home.HomeUiFlow
import kotlinx.coroutines.flow.Flow

interface HomeRepository : CleanRepository {
    suspend fun getUpcomingAppointments(): Flow<HomeUiFlow>
    suspend fun getCarousels(): Flow<HomeUiFlow>
    suspend fun acceptAppointment(appointmentId: String): Flow<HomeUiFlow>
    suspend fun rejectAppointment(appointmentId: String): Flow<HomeUiFlow>
}
