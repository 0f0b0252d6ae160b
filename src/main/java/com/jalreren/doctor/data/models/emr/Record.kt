/*
 * Maps one parsed EMR record into a domain SubRespectiveEMR, keeping its id and appointment id and
 * reformatting the appointment date for display.
 */
package com.jalreren.doctor.data.models.emr

import com.google.gson.annotations.SerializedName
import com.jalreren.doctor.domain.models.emr.respective.SubRespectiveEMR
import com.jalreren.extensions.Mapper
import com.jalreren.extensions.fromISOToSpecificFormat

data class Record(@SerializedName("_id") val recordId: String,
                  @SerializedName("appointment") val appointmentId : String,
                  @SerializedName("appointment_date") val appointmentDate: String) : Mapper<SubRespectiveEMR> {
    /**
     * The pattern asks for day, short month and year, then an embedded line break, then 12-hour
     * time with an AM/PM marker, so date and time show on two lines.
     */
    override suspend fun map(): SubRespectiveEMR =
        SubRespectiveEMR(id = recordId,
            date = appointmentDate.fromISOToSpecificFormat("dd MMM yyyy \nhh:mm a"), appointmentId = appointmentId)

}
