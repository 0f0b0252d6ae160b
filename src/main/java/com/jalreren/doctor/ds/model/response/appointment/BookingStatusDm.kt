/*
 * Pairs a booking status code with its color and description, each nullable, as read by Gson.
 */
package com.jalreren.doctor.ds.model.response.appointment

import com.google.gson.annotations.SerializedName

data class BookingStatusDm(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("desc")
    val desc: String?
)
