/*
 * Wraps one nullable integer that Gson reads from the "status" key.
 */
package com.jalreren.doctor.ds.model.response.appointment

import com.google.gson.annotations.SerializedName

data class StatusDm(
    @SerializedName("status")
    val status: Int?
)
