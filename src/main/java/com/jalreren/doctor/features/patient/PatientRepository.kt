/*
 * Declares the contract for fetching one patient by id, returning either a Failure or the patient
 * data model.
 */
package com.jalreren.doctor.features.patient

import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.clean.core.CleanRepository
import com.jalreren.doctor.ds.model.response.patient.PatientsDm

interface PatientRepository:CleanRepository {
    suspend fun getPatientById(id:String):Either<Failure,PatientsDm>
}
