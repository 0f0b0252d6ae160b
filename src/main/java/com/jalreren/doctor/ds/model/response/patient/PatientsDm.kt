/*
 * Realm-stored patient summary parsed by Gson; the server's _id becomes the primary key, so Realm
 * keeps one stored object per id.
 */
package com.jalreren.doctor.ds.model.response.patient

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PatientsDm : RealmObject() {
    @PrimaryKey @SerializedName("_id") var id: String? = null
    @SerializedName("name") var name: String? = null
    @SerializedName("imageUrl") var imageUrl: String? = null
    @SerializedName("gender") var gender: String? = null
}
