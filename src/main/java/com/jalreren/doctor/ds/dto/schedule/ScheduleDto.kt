package com.jalreren.doctor.ds.dto.schedule

import com.google.gson.annotations.SerializedName
import com.jalreren.doctor.ds.dto.BaseDto

/**
 * A detached copy of a stored scheduleDm, filled by a Gson round trip, so the keys match
 * scheduleDm's serialized names.
 */
data class ScheduleDto(
    @SerializedName("_id") var id: String?,
    @SerializedName("nameOfday") var nameOfday: String?,
    @SerializedName("nameOfDate") var nameOfDate: String?,
    @SerializedName("start") var start: String?,
    @SerializedName("end") var end: String?
) : BaseDto()
