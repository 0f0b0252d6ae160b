/*
 * Holds patient details from an appointment response. Gson maps "_id" to id, and the other three
 * fields are nullable.
 */
package com.jalreren.doctor.ds.model.response.appointment

import com.google.gson.annotations.SerializedName

data class Patient(
    @SerializedName("_id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("is_online") val isOnline: Boolean?
)
