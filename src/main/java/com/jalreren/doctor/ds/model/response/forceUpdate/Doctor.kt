/*
 * Holds the build number and version string that Gson reads under the doctor key.
 */
package com.jalreren.doctor.ds.model.response.forceUpdate

import com.google.gson.annotations.SerializedName

data class Doctor(
    @SerializedName("build")
    val build: Int,
    @SerializedName("version")
    val version: String
)
