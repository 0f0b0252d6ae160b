/*
 * Handles appointment, EMR and conversation calls for the appointment feature. List and
 * status-change calls go to the appointment repository, and each returned record is converted with
 * the inherited mapToVd. A Failure from these calls comes back as Either.FAILED. EMR sharing is
 * reported through a Flow that emits Sharing first, then either SharedSuccess or Error.
 * Conversation lookup goes straight to the Twilio repository.
 */
package com.jalreren.doctor.features.appointment.domain.usecase

import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.doctor.domain.repository.emr.EmrRepository
import com.jalreren.doctor.ds.model.response.appointment.AppointmentRm
import com.jalreren.doctor.features.appointment.domain.AppointmentRepository
import com.jalreren.doctor.features.appointment.flow.ShareEMRFlow
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd
import com.jalreren.doctor.features.patient.PatientRepository
import com.jalreren.extensions.extractException
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.twilio_conversation.models.conversation.Conversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SubAppointmentUseCase(
    private val repository: AppointmentRepository,
    private val patientRepository: PatientRepository,
    private val emrRepository: EmrRepository,
    private val twilioRepository: TwilioRepository
) : BaseAppointmentUseCase(patientRepository) {

    suspend fun getAppointmentListByStatus(
        query: String,
        skip: Int,
        limit: Int
    ): Either<Failure, List<AppointmentVd>> {
        return try {
            // query, skip and limit are passed on unchanged, so their paging meaning is decided by
            // the repository.
            val result = repository.getAppointmentListByStatus(query, skip, limit)
            return when (result) {
                is Either.SUCCESS -> {
                    Either.SUCCESS(
                        map(result.DATA)
                    )
                }

                is Either.FAILED -> {
                    // The same rethrow-and-catch pattern as changeAppointmentStatus, so a
                    // repository Failure ends as Either.FAILED.
                    throw result.ERROR
                }
            }
        } catch (e: Failure) {
            Either.FAILED(e)
        }
    }

    /**
     * status is a raw integer code; RejectAppointmentUseCase, for example, passes 3 here.
     */
    suspend fun changeAppointmentStatus(
        id: String,
        status: Int
    ): Either<Failure, AppointmentVd> {
        return try {
            val result = repository.changeAppointmentStatus(id, status)
            return when (result) {
                is Either.SUCCESS -> {
                    Either.SUCCESS(mapToVd(result.DATA))
                }

                is Either.FAILED -> {
                    throw result.ERROR
                }
            }
        } catch (e: Failure) {
            Either.FAILED(e)
        }
    }

    /**
     * The flow is cold: nothing runs until it is collected, and every collection calls shareEMR
     * again.
     */
    suspend fun shareEMR(emrId: String, recordId: String): Flow<ShareEMRFlow> = flow {
        emit(ShareEMRFlow.Sharing)
        kotlin.runCatching {
            emrRepository.shareEMR(emrId, recordId)
        }.onSuccess {
            emit(ShareEMRFlow.SharedSuccess)
        }.onFailure {
            // Anything thrown by shareEMR ends as one Error emission instead of escaping the flow.
            emit(ShareEMRFlow.Error(extractException(it)))
        }
    }

    /**
     * Records are mapped one at a time in order; an empty list gives an empty list, and a thrown
     * Failure stops the mapping and reaches the caller's catch.
     */
    private suspend fun map(list: List<AppointmentRm>): List<AppointmentVd> {
        return list.map { i ->
            mapToVd(i)
        }
    }

    /**
     * A null result from the repository is passed on unchanged.
     */
    suspend fun getConversationBySid(sid: String): Conversation? {
        return twilioRepository.getConversationBySid(sid)
    }
}
