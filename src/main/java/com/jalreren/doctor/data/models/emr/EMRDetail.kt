/*
 * Turns one server EMR record, read from JSON by Gson, into lists of domain EMR items for the
 * doctor screens. Each of the three converters builds its own PatientDetail header and replaces
 * missing patient data with placeholder text. The completed view can add a read-only Misc, the
 * add-EMR view adds an editable MiscForm, and the patient-info view puts the clinical fields into
 * the header itself. Nothing is stored between calls, so each call builds new objects.
 */
package com.jalreren.doctor.data.models.emr

import com.google.gson.annotations.SerializedName
import com.jalreren.doctor.domain.models.emr.EMR
import com.jalreren.doctor.domain.models.emr.Misc
import com.jalreren.doctor.domain.models.emr.MiscForm
import com.jalreren.doctor.domain.models.emr.PatientDetail
import com.jalreren.doctor.ui.add_emr.image.UploadedImage
import com.jalreren.extensions.fromISOToSpecificFormat
import com.jalreren.extensions.randomString

data class EMRDetail(
    @SerializedName("appointment") val appointmentId: String,
    @SerializedName("appointment_date") val appointmentDate: String,
    @SerializedName("clinical_findings") val clinicalFindings: String?,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("diagnosis") val diagnosis: String?,
    @SerializedName("doctor") val doctor: Doctor?,
    @SerializedName("doctor_attachments") val doctorAttachments: List<String>?,
    @SerializedName("doctor_sama") val doctorSama: String?,
    @SerializedName("_id") val id: String,
    @SerializedName("is_published") val isPublished: Boolean,
    @SerializedName("patient") val patient: Patient?,
    @SerializedName("patient_attachments") val patientAttachments: List<String>?,
    @SerializedName("reason") val reason: String,
    @SerializedName("treatments") val treatments: String?,
    @SerializedName("updatedAt") val updatedAt: String
) {
    /**
     * Returns [PatientDetail, Misc] when isForCompleted is true, otherwise only [PatientDetail]; a
     * null patient gives empty name and image, "Not provided" age and "NaN" gender.
     */
    suspend fun toEMRDetail(isForCompleted: Boolean): List<EMR> {
        val patientDetail = PatientDetail(
            date = appointmentDate.fromISOToSpecificFormat(
                "hh:mm a, dd MMM yyyy"
            ),
            name = patient?.name ?: "",
            image = patient?.imageUrl ?: "",
            age = patient?.age ?: "Not provided",
            gender = patient?.gender ?: "NaN",
            address = patient?.address,
            reasonForVisit = reason,
            attachments = patientAttachments ?: emptyList(),
            SAMA = doctorSama ?: ""
        )

        val miscFormData = Misc(
            clinicalFindings = clinicalFindings ?: "",
            diagnosis = diagnosis ?: "",
            treatment = treatments ?: "",
            attachments = doctorAttachments?.takeIf { it.isNotEmpty() }?: emptyList()
        )
        return if (isForCompleted) listOf(
            patientDetail,
            miscFormData
        ) else listOf(patientDetail)
    }

    /**
     * Always returns two items, header first and form second, so that the doctor can edit the
     * saved findings.
     */
    suspend fun toEMRDetailForAddEMR(): List<EMR> {
        val patientDetail = PatientDetail(
            date = appointmentDate.fromISOToSpecificFormat(
                "hh:mm a, dd MMM yyyy"
            ),
            name = patient?.name ?: "",
            image = patient?.imageUrl ?: "",
            age = patient?.age?.takeIf { it.isNotEmpty() }?: "Not provided",
            gender = patient?.gender ?: "NaN",
            address = patient?.address,
            reasonForVisit = reason,
            attachments = patientAttachments ?: emptyList(),
            SAMA = doctorSama ?: ""
        )

        val miscFormData = MiscForm(
            clinicalFindings = clinicalFindings ?: "",
            diagnosis = diagnosis ?: "",
            treatment = treatments ?: "",
            SAMA = doctorSama ?: "",
            imagesWithStates = doctorAttachments?.takeIf { it.isNotEmpty() }?.map {
                UploadedImage(
                    key = randomString(),
                    location = it
                )
            } ?: emptyList()
        )
        return listOf(
            patientDetail,
            miscFormData
        )
    }

    /**
     * Gives a single-item list; a null address becomes "NaN", and a null age becomes "Not
     * Provided" with a capital P.
     */
    suspend fun toPatientInfo(): List<EMR> {
        val patientDetail = PatientDetail(
            date = appointmentDate.fromISOToSpecificFormat(
                "hh:mm a, dd MMM yyyy"
            ),
            name = patient?.name ?: "",
            image = patient?.imageUrl ?: "",
            age = patient?.age ?: "Not Provided",
            gender = patient?.gender ?: "NaN",
            address = patient?.address ?: "NaN",
            reasonForVisit = reason,
            attachments = patientAttachments ?: emptyList(),
            SAMA = doctorSama ?: "",
            clinicalFindings = clinicalFindings?: "",
            treatment = treatments?: "",
            diagnosis = diagnosis?: ""
        )

        return listOf(
            patientDetail
        )
    }
}
