/*
 * Converts appointment response models into AppointmentVd for the use cases that extend it. One
 * overload takes list entries (AppointmentRm) and the other takes patch responses
 * (PatchAppointmentRm). Both fill the same fields with the same fallbacks.
 */
package com.jalreren.doctor.features.appointment.domain.usecase

import com.jalreren.doctor.ds.model.response.appointment.AppointmentRm
import com.jalreren.doctor.features.appointment.data.rm.PatchAppointmentRm
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd
import com.jalreren.doctor.features.patient.PatientRepository
import com.jalreren.utils.formTimeToLongFormat
import com.jalreren.utils.fromISO8601UTCtoLong

abstract class BaseAppointmentUseCase(
    private val patientRepository: PatientRepository
) {


    /**
     * Suspending overload used for list results, though its body makes no suspending call. With no
     * patient, the id and image become empty, the name becomes "Patient Unknown" and isOnline
     * becomes false.
     */
    protected suspend fun mapToVd(appointment: AppointmentRm): AppointmentVd {
        // startTime parses the ISO-8601 UTC start into a Long and then formats it, falling back to
        // "unknown" when the formatter gives null; endTime keeps the raw end value unformatted.
        // medicalRecordVd stays null when there are no records, and version is meta's toString or
        // null.
        return AppointmentVd(
            id = appointment.id,
            patientId = appointment.patient?.id ?: "",
            patientName = appointment.patient?.name ?: "Patient Unknown",
            patientImage = appointment.patient?.imageUrl ?: "",
            appointmentType = appointment.appointmentType,
            reason = appointment.reason,
            startTime = formTimeToLongFormat(fromISO8601UTCtoLong(appointment.start)) ?: "unknown",
            endTime = appointment.end,
            bookingStatus = appointment.bookingStatus,
            dialogId = appointment.dialogId,
            medicalRecordVd = appointment.medicalRecords?.map(),
            version = appointment.meta?.toString(),
            conversationSid = appointment.conversationSid,
            isOnline = appointment.patient?.isOnline ?: false
        )
    }
    /**
     * Non-suspending twin of the mapping above for patch responses; the two bodies must be changed
     * together or list and patch results will differ.
     */
    protected fun mapToVd(appointment: PatchAppointmentRm): AppointmentVd {
        return AppointmentVd(
            id = appointment.id,
            patientId = appointment.patient?.id ?: "",
            patientName = appointment.patient?.name ?: "Patient Unknown",
            patientImage = appointment.patient?.imageUrl ?: "",
            appointmentType = appointment.appointmentType,
            reason = appointment.reason,
            startTime = formTimeToLongFormat(fromISO8601UTCtoLong(appointment.start)) ?: "unknown",
            endTime = appointment.end,
            bookingStatus = appointment.bookingStatus,
            dialogId = appointment.dialogId,
            medicalRecordVd = appointment.medicalRecords?.map(),
            version = appointment.meta?.toString(),
            conversationSid = appointment.conversationSid,
            isOnline = appointment.patient?.isOnline ?: false
        )
    }

}
