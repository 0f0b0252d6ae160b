/*
 * Pairs a token with a user agent, which Gson maps to the "user_agent" JSON field.
 */
package com.jalreren.datasource.dm

import com.google.gson.annotations.SerializedName

data class Fcm(
    @SerializedName("user_agent")
    val userAgent : String,
    val token : String
)
