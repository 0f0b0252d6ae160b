/*
 * Sends a caller-chosen status code for one appointment to the repository and maps the patched
 * result to the view model. Any Failure is returned as FAILED instead of being thrown.
 */
package com.jalreren.doctor.features.appointment.domain.usecase

import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.doctor.features.appointment.domain.AppointmentRepository
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd
import com.jalreren.doctor.features.patient.PatientRepository

class CompleteAppointmentUseCase(
    private val repository: AppointmentRepository,
    patientRepository: PatientRepository

) : BaseAppointmentUseCase(patientRepository){

    /**
     * status is forwarded as given, with no range check here.
     */
    suspend fun execute(id: String, status : Int): Either<Failure, AppointmentVd> {
        return try {
            when (val result = repository.changeAppointmentStatus(
                id, status
            )) {
                is Either.SUCCESS -> {
                    val res = result.DATA
                    Either.SUCCESS(mapToVd(res))
                }

                is Either.FAILED -> throw result.ERROR
            }
        } catch (ex: Failure) {
            // Also catches a Failure thrown directly by the repository call, not only one rethrown
            // from a FAILED result.
            Either.FAILED(ex)
        }
    }



}
