/*
 * Describes one package entry; apart from package, which maps to user_pkg, Gson matches field
 * names to JSON keys directly.
 */
package com.jalreren.features.auth_login.data

import com.google.gson.annotations.SerializedName

data class Packages(
    val _id: String,
    val duration: Int,
    val effective_date: String,
    val expiration_date: String,
    val id: String,
    @SerializedName("package") val user_pkg: String
)
