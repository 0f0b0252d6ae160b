/*
 * Gson maps the JSON "data" array onto a list of UserForTwilio records.
 */
package com.jalreren.features.twilio.response

import com.google.gson.annotations.SerializedName

data class UserByFirebaseIdResponse(
    @SerializedName("data")
    val data: List<UserForTwilio>
)
