/*
 * Holds one wallet transaction as Gson reads it from JSON keys into nullable properties, so a
 * missing key leaves that property null instead of failing.
 */
package com.jalreren.doctor.ds.dto.transaction

import com.google.gson.annotations.SerializedName
import com.jalreren.datasource.dto.BaseDto

data class TransactionDto(
    @SerializedName("transferred_participant") var transferred_participant: String?,
    @SerializedName("transferred_wallet_id") var transferred_wallet_id: String?,
    @SerializedName("flow") var flow: String?,
    @SerializedName("amount") var amount: Int?,
    @SerializedName("date") var date: String?,
    @SerializedName("transaction_type") var transaction_type: String?
) : BaseDto()
