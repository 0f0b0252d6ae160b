/*
 * Holds a patient's total top-up amount, which Gson reads from total_topup_amount.
 */
package com.jalreren.features.auth_login.data

import com.google.gson.annotations.SerializedName

data class PatientData(
    @SerializedName("total_topup_amount") val total_topup_amount: Float
)
