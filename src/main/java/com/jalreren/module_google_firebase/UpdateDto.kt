/*
 * Holds the data shape that Gson fills from the force-update Remote Config JSON.
 */
package com.jalreren.module_google_firebase

import com.google.gson.annotations.SerializedName

data class UpdateDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("uri")
    val uri: String,
)
