/*
 * Declares the contract the appointment use cases call: a paged appointment fetch by query and a
 * status change by id, each returning Either with a Failure or the response model.
 */
package com.jalreren.doctor.features.appointment.domain

import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.clean.core.CleanRepository
import com.jalreren.doctor.ds.model.response.appointment.AppointmentRm
import com.jalreren.doctor.features.appointment.data.rm.PatchAppointmentRm
import java.io.IOException

interface AppointmentRepository : CleanRepository {
    suspend fun getAppointmentListByStatus(
        query: String,
        skip: Int,
        limit: Int
    ): com.jalreren.clean.Either<Failure, List<AppointmentRm>>

    /**
     * Declared to throw IOException as well as returning FAILED; the use cases shown catch only
     * Failure, so an IOException passes through them.
     */
    @Throws(IOException::class)
    suspend fun changeAppointmentStatus(
        id: String,
        status: Int
    ): com.jalreren.clean.Either<Failure, PatchAppointmentRm>
}
