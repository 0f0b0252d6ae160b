/*
 * Patient row stored in Realm and parsed by Gson, keyed by the server's _id.
 */
package com.jalreren.doctor.ds.entity.patient

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PatientEntity : RealmObject() {

    @SerializedName("_id")
    @PrimaryKey
    var id: String? = null
    @SerializedName("name")
    var name: String? = null
    /**
     * Gson fills this from the JSON key gender because the field carries no annotation.
     */
    var gender: String? = null
    @SerializedName("imageUrl")
    var imageUrl: String? = null

}
