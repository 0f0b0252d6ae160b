/*
 * Converts one date's group of parsed EMR records into a domain RespectiveEMR that keeps the date
 * string unchanged and maps each nested Record, in list order, into a sub-entry.
 */
package com.jalreren.doctor.data.models.emr

import com.google.gson.annotations.SerializedName
import com.jalreren.doctor.domain.models.emr.respective.RespectiveEMR
import com.jalreren.doctor.domain.models.emr.respective.SubRespectiveEMR
import com.jalreren.extensions.Mapper
import java.util.UUID

data class EMRRecordsByDate(@SerializedName("date") val date: String,
                            @SerializedName("data") val records: List<Record>
) : Mapper<RespectiveEMR> {
    /**
     * The id is a new random UUID on each call, so mapping the same object twice gives two
     * different ids.
     */
    override suspend fun map(): RespectiveEMR =
        RespectiveEMR(
            id = UUID.randomUUID().toString(),
            date = date,
            subs = records.map {
                it.map()
            }
        )

}
