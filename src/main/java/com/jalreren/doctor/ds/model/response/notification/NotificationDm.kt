/*
 * Realm-persisted notification that Gson fills from JSON, each property mapped to its server key;
 * all fields are nullable, so any missing key leaves null.
 */
package com.jalreren.doctor.ds.model.response.notification

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class NotificationDm : RealmObject() {
    @PrimaryKey @SerializedName("_id") var id: String? = null
    @SerializedName("notification_type") var notificationType: String? = null
    @SerializedName("imageUrl") var imageUrl: String? = null
    @SerializedName("body") var body: String? = null
    @SerializedName("title") var title: String? = null
    @SerializedName("send_by") var sendBy: String? = null
}
