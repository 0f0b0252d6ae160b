/*
 * Gson model of the nested results: an unread count plus the notification list.
 */
package com.jalreren.doctor.data.models.notification

import com.google.gson.annotations.SerializedName

data class NotificationResult(
    @SerializedName("unread_count")
    val unreadCounts: Int,
    @SerializedName("notifications")
    val notifications: List<Notification>
)
