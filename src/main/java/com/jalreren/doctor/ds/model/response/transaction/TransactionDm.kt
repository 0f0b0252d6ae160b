/*
 * Realm-stored transaction entry parsed by Gson, with property names kept identical to the server
 * keys.
 */
package com.jalreren.doctor.ds.model.response.transaction

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * With no primary key, Realm cannot upsert these; each save adds a new object, even when the same
 * transaction is saved twice.
 */
open class TransactionDm : RealmObject() {
    @SerializedName("amount") var amount: Int? = null
    @SerializedName("date") var date: String? = null
    @SerializedName("flow") var flow: String? = null
    @SerializedName("transaction_type") var transaction_type: String? = null
    @SerializedName("transferred_participant") var transferred_participant: String? = null
    @SerializedName("transferred_wallet_id") var transferred_wallet_id: String? = null
}
