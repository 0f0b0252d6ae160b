/*
 * Gson model of a paged notification reply: total unread count, limit and skip for paging, and the
 * nested results.
 */
package com.jalreren.doctor.data.models.notification

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("total_unread_count")
    val totalUnreadCount: Int,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("skip")
    val skip: Int,
    @SerializedName("results")
    val result: NotificationResult
)
