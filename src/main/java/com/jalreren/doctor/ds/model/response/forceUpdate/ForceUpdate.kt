/*
 * Root of the parsed JSON: Gson descends from ForceUpdate to Android, then to Doctor and Patient.
 */
package com.jalreren.doctor.ds.model.response.forceUpdate

import com.google.gson.annotations.SerializedName

data class ForceUpdate(
    @SerializedName("android")
    val android: Android
)
