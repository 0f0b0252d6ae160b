/*
 * Holds patient details that Gson reads from the JSON keys named in each annotation; the id comes
 * from the "_id" key, and address, dob, gender and age may be null.
 */
package com.jalreren.doctor.data.models.emr

import com.google.gson.annotations.SerializedName

data class Patient(
    @SerializedName("address")
    val address: String?,
    @SerializedName("dob")
    val dob: String?,
    @SerializedName("_id")
    val id: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("age")
    val age: String?
)
