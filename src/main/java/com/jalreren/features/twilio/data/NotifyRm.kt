/*
 * Gson maps the JSON "sid" field into a mutable string property.
 */
package com.jalreren.features.twilio.data

import com.google.gson.annotations.SerializedName

data class NotifyRm(
    @SerializedName("sid")
    var sid: String
)
