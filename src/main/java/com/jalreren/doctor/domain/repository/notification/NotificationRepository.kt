/*
 * Notification repository contract in which listing, marking one notification read by id, and
 * querying all emit NotificationUiFlow states; skip defaults to zero.
 */
package com.jalreren.doctor.domain.repository.notification

import com.jalreren.doctor.data.models.notification.NotificationUiFlow
import kotlinx.coroutines.flow.Flow

interface NotificationRepository {
    suspend fun getAllNotification(): Flow<NotificationUiFlow>

    suspend fun markSpecificNotiAsRead(notificationId: String): Flow<NotificationUiFlow>

    suspend fun execute(query: String, skip: Int = 0): Flow<NotificationUiFlow>
}
