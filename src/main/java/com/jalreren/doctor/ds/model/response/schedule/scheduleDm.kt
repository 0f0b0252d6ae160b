/*
 * Realm-stored schedule slot that Gson parses from the slots response; day, date, start and end
 * arrive as raw strings and are not parsed or checked here.
 */
package com.jalreren.doctor.ds.model.response.schedule

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class scheduleDm : RealmObject() {
    @PrimaryKey @SerializedName("_id") var id: String? = null
    @SerializedName("nameOfday") var nameOfday: String? = null
    @SerializedName("nameOfDate") var nameOfDate: String? = null
    @SerializedName("start") var start: String? = null
    @SerializedName("end") var end: String? = null
}
