/*
 * Gson maps the address and binding type; the binding type defaults to "fcm" when the constructor
 * omits it.
 */
package com.jalreren.features.twilio.data

import com.google.gson.annotations.SerializedName

data class NotifyDto(
    @SerializedName("address")
    val address: String,
    @SerializedName("binding_type")
    val binding_type: String = "fcm"
)
