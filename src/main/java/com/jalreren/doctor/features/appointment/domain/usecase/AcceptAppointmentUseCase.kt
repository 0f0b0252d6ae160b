/*
 * Sets one appointment to a fixed status code through the repository. It then turns the patched
 * response into the view model with the base class's PatchAppointmentRm mapper, and returns any
 * Failure as FAILED.
 */
package com.jalreren.doctor.features.appointment.domain.usecase

import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.doctor.features.appointment.domain.AppointmentRepository
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd
import com.jalreren.doctor.features.patient.PatientRepository

class AcceptAppointmentUseCase(
    private val repository: AppointmentRepository,
    patientRepository: PatientRepository

) : BaseAppointmentUseCase(patientRepository)
{
    suspend fun execute(id: String): Either<Failure, AppointmentVd> {
        return try {
            // Always sends status code 2; unlike CompleteAppointmentUseCase, the caller cannot
            // choose the status.
            when (val result = repository.changeAppointmentStatus(
                id,2
            )) {
                is Either.SUCCESS -> {
                    val res = result.DATA
                    Either.SUCCESS(mapToVd(res))
                }

                is Either.FAILED -> throw result.ERROR
            }
        } catch (ex: Failure) {
            // A FAILED result is rethrown above and caught here, so its Failure comes back wrapped
            // in FAILED again; exceptions that are not Failure escape.
            Either.FAILED(ex)
        }
    }
}
