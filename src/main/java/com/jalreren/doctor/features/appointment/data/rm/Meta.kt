package com.jalreren.doctor.features.appointment.data.rm

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("client_information")
    val clientInformation: String
) {
    // Falls back to a fixed version string when the client information is too short.
    override fun toString(): String {
        try {
            // For example, "5.2.0 android" gives "5.2.0".
            return clientInformation.substring(0, clientInformation.indexOf(' ').takeIf { it >= 5 } ?: 5)
        } catch (e: Throwable) {
            return "5.1.5"
        }
    }
}
