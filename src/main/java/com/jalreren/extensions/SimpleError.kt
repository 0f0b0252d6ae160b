/*
 * Holds an error code and optional message, parsed from JSON by Gson.
 */
package com.jalreren.extensions

import com.google.gson.annotations.SerializedName

data class SimpleError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String?
)
