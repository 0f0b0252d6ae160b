package com.jalreren.doctor.data.models.notification

import com.google.gson.annotations.SerializedName
import com.jalreren.doctor.domain.mappers.Mapper
import com.jalreren.doctor.domain.models.notifictation.NotificationDomainModel

data class Notification(
    @SerializedName("body")
    val body: String,
    @SerializedName("_id")
    val id: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("is_read")
    val isRead: Boolean,
    @SerializedName("notification_type")
    val notificationType: String,
    @SerializedName("sent")
    val sent: String,
    @SerializedName("sent_by")
    val sentBy: String,
    @SerializedName("title")
    val title: String
): Mapper<NotificationDomainModel> {
    /**
     * Copies every field one to one by name and parses or changes no value, so sent stays a raw
     * string.
     */
    override suspend fun toDomain(): NotificationDomainModel {
        return NotificationDomainModel(
            id = id,
            isRead = isRead,
            title = title,
            body = body,
            sentBy = sentBy,
            imageUrl = imageUrl,
            notificationType = notificationType,
            sent = sent
        )
    }
}
