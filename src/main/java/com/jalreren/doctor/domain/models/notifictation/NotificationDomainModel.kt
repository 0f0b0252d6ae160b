/*
 * Notification record whose read flag, unlike every other field, can change after construction.
 */
package com.jalreren.doctor.domain.models.notifictation

data class NotificationDomainModel(
    val id: String,
    var isRead: Boolean,
    val title: String,
    val body: String,
    val sentBy: String,
    val imageUrl:String,
    val notificationType:String,
    val sent:String
)
