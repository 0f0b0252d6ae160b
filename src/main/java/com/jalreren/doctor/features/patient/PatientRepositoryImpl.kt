/*
 * Fetches a patient through AppointmentApiService and wraps the outcome in Either, so callers
 * branch on success or failure instead of catching exceptions.
 */
package com.jalreren.doctor.features.patient

import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.doctor.ds.model.response.patient.PatientsDm
import com.jalreren.doctor.ds.remote.AppointmentApiService

class PatientRepositoryImpl(private val apiService: AppointmentApiService) :PatientRepository {
    override suspend fun getPatientById(id: String): Either<Failure, PatientsDm> {
        return  try {
            val dm = apiService.getPatientById(id)
            Either.SUCCESS(dm)
        }catch (e:Exception){
            // Any thrown Exception becomes a Failure by way of handleException.
            Either.FAILED(handleException(e))
        }
    }
}
