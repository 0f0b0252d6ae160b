/*
 * Same shape as Doctor, holding the build and version read under the patient key.
 */
package com.jalreren.doctor.ds.model.response.forceUpdate

import com.google.gson.annotations.SerializedName

data class Patient(
    @SerializedName("build")
    val build: Int,
    @SerializedName("version")
    val version: String
)
