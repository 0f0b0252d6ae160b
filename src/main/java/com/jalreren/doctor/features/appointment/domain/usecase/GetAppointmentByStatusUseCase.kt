/*
 * Fetches a page of appointments matching a query and maps each one to AppointmentVd. A FAILED
 * repository result, or a thrown Failure, is returned as FAILED.
 */
package com.jalreren.doctor.features.appointment.domain.usecase

import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.doctor.ds.model.response.appointment.AppointmentRm
import com.jalreren.doctor.features.appointment.domain.AppointmentRepository
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd
import com.jalreren.doctor.features.patient.PatientRepository

class GetAppointmentByStatusUseCase(
    private val repository: AppointmentRepository,
    patientRepository: PatientRepository
) : BaseAppointmentUseCase(patientRepository)
{
    /**
     * query, skip and limit are passed to the repository unchanged, with no validation here.
     */
    suspend fun execute(query: String, skip: Int, limit: Int): com.jalreren.clean.Either<Failure, List<AppointmentVd>> {
        return try {
            when (val result = repository.getAppointmentListByStatus(
                query, skip, limit
            )) {
                is com.jalreren.clean.Either.SUCCESS -> {
                    val res =  result.DATA
                    Either.SUCCESS(map(res))
                }
                is com.jalreren.clean.Either.FAILED -> throw result.ERROR
            }
        } catch (ex: Failure) {
            Either.FAILED(ex)
        }
    }

    /**
     * Maps entries one to one and keeps list order, so an empty list gives an empty list. It must
     * be suspend because the AppointmentRm overload of mapToVd is suspend.
     */
    private  suspend fun map(list: List<AppointmentRm>): List<AppointmentVd> =
        list.map { mapToVd(it) }
}
