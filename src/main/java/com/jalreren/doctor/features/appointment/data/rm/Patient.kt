/*
 * Patient summary nested in an appointment; only the id is non-nullable, so the other fields may
 * be missing.
 */
package com.jalreren.doctor.features.appointment.data.rm

import com.google.gson.annotations.SerializedName

data class Patient(
    @SerializedName("_id")
    val id: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("is_online")
    val isOnline: Boolean?
)
