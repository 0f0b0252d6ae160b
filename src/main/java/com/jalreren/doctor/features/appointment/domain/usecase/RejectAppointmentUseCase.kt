/*
 * Rejects one appointment by asking the repository to set its status code, then converts the
 * returned record into an AppointmentVd with the inherited mapToVd. Any Failure from the
 * repository is handed back as Either.FAILED rather than thrown.
 */
package com.jalreren.doctor.features.appointment.domain.usecase

import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.doctor.features.appointment.domain.AppointmentRepository
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd
import com.jalreren.doctor.features.patient.PatientRepository

/**
 * patientRepository is not kept here; it is only passed on to BaseAppointmentUseCase.
 */
class RejectAppointmentUseCase constructor(
    private val repository: AppointmentRepository,
    patientRepository: PatientRepository
) : BaseAppointmentUseCase(patientRepository) {

    suspend fun execute(id: String): Either<Failure, AppointmentVd> {
        return try {
            // Status 3 marks the appointment as rejected
            val result = repository.changeAppointmentStatus(id, 3)
            return when (result) {
                is Either.SUCCESS -> {
                    Either.SUCCESS(mapToVd(result.DATA))
                }

                is Either.FAILED -> {
                    // Rethrowing lets the single catch below turn it back into Either.FAILED;
                    // exceptions that are not Failure are not caught here.
                    throw result.ERROR
                }
            }
        } catch (e: Failure) {
            Either.FAILED(e)
        }
    }
}
