/*
 * Groups the doctor and patient build records found under the JSON android object.
 */
package com.jalreren.doctor.ds.model.response.forceUpdate

import com.google.gson.annotations.SerializedName

data class Android(
    @SerializedName("doctor")
    val doctor: Doctor,
    @SerializedName("patient")
    val patient: Patient
)
