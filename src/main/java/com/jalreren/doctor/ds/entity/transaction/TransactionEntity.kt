/*
 * Coin transaction stored in Realm and parsed by Gson.
 */
package com.jalreren.doctor.ds.entity.transaction

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TransactionEntity : RealmObject() {

    /**
     * The primary key is the createdAt string, so entries with an equal timestamp map to one row.
     */
    @SerializedName("createdAt")
    @PrimaryKey
    var createdAt: String? = null
    @SerializedName("coin")
    var coin: Int? = null
    @SerializedName("remark")
    var remark: String? = null
    @SerializedName("type")
    var type: String? = null

}
