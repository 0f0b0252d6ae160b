/*
 * Gson maps one JSON slot into id, start, end and appointment strings, each of which may be null.
 */
package com.jalreren.doctor.ds.model.response.doctor

import com.google.gson.annotations.SerializedName

data class SlotDm(
        @SerializedName("_id")val id: String?,
        @SerializedName("appointment")val appointment: String?,
        @SerializedName("end")val end: String?,
        @SerializedName("start")val start: String?
)
