/*
 * Holds the chat, video and voice integers that Gson reads; any absent key stays null.
 */
package com.jalreren.doctor.ds.model.response.doctor

import com.google.gson.annotations.SerializedName

data class RateDm(
        @SerializedName("chat")val chat: Int?,
        @SerializedName("video")val video: Int?,
        @SerializedName("voice")val voice: Int?
)
