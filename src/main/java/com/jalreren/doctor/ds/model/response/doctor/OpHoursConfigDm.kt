/*
 * Gson maps one JSON entry into a day number, start and end strings, and an id; absent keys stay
 * null.
 */
package com.jalreren.doctor.ds.model.response.doctor

import com.google.gson.annotations.SerializedName

data class OpHoursConfigDm(
        @SerializedName("day")val day: Int?,
        @SerializedName("end")val end: String?,
        @SerializedName("_id")val id: String?,
        @SerializedName("start")val start: String?
)
