/*
 * Pairs a booking status code with its color and description, read from JSON and stored in Realm.
 */
package com.jalreren.doctor.ds.entity.appointment

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class BookingStatusEntity : RealmObject() {
    @SerializedName("code") var code: Int? = null
    @SerializedName("color") var color: String? = null
    @SerializedName("desc") var desc: String? = null
}
