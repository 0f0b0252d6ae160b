/*
 * Repository contract for electronic medical records, covering patient and record lookups, listing
 * all records, image upload, and creating, editing and sharing entries. Fetch and upload-image
 * calls return Flows of UI state types. editEMR, uploadEMR and shareEMR return Unit, so their
 * outcome does not come back through a return value.
 */
package com.jalreren.doctor.domain.repository.emr

import com.jalreren.doctor.domain.models.emr.flow.AllEMRFlow
import com.jalreren.doctor.domain.models.emr.flow.PatientDetailUIFlow
import com.jalreren.doctor.domain.models.emr.flow.RespectiveEMRFlow
import com.jalreren.doctor.domain.models.emr.flow.UploadImageFlow
import kotlinx.coroutines.flow.Flow

interface EmrRepository {
    suspend fun fetchPatientDetail(patientId : String,isForCompleted: Boolean): Flow<PatientDetailUIFlow>
    suspend fun fetchEMRDetailForAddEMR(appointmentId : String): Flow<PatientDetailUIFlow>
    /**
     * Editing identifies an entry by both emrId and recordId, while uploadEMR creates one keyed
     * only by appointmentId.
     */
    suspend fun editEMR(
        emrId: String,
        recordId: String,
        cf: String,
        diagnosis: String,
        treatment: String,
        prescription: String,
        attachments: List<String>,
    )

    /**
     * Attachments are passed as strings here and in the create and edit calls.
     */
    suspend fun uploadImages(
        attachments: List<String>
    ): Flow<UploadImageFlow>

    suspend fun uploadEMR(
        appointmentId: String,
        cf: String,
        diagnosis: String,
        treatment: String,
        prescription: String,
        attachments: List<String>,
    )

    suspend fun fetchRespectiveEMRRecords(emrId: String): Flow<RespectiveEMRFlow>

    suspend fun fetchAllEMRs(): Flow<AllEMRFlow>

    suspend fun shareEMR(emrId: String, recordId: String)
}
