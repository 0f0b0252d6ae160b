/*
 * Models the user profile returned by the check-user call; Gson maps JSON keys such as _id and
 * imageUrl onto the renamed properties.
 */
package com.jalreren.features.auth_login.data

import com.google.gson.annotations.SerializedName

data class MeRm(
    @SerializedName("_id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("dob") val dob: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("wallet_balance") val walletBalance: Int,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("imageUrl") val avatar: String?,
    @SerializedName("packages") val packages: List<Packages>?,
    @SerializedName("firebase_id") val firebaseId: String?
) {
    /**
     * Adds an MMK suffix to the balance, so 1500 becomes "1500 MMK".
     */
    val balance: String
        get() = "$walletBalance MMK"
}
