package com.jalreren.doctor.data.repository.notification

import com.jalreren.doctor.data.models.notification.NotificationUiFlow
import com.jalreren.doctor.domain.repository.notification.NotificationRepository
import com.jalreren.doctor.ds.remote.UserApiService
import com.jalreren.extensions.extractException
import com.jalreren.utils.NotificationType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class NotificationRepositoryImpl(private val service: UserApiService) : NotificationRepository {

    /**
     * Emits one value: the unread counts of all notifications and of each tab's type, or Error.
     */
    override suspend fun getAllNotification(): Flow<NotificationUiFlow> = flow {
        val result = try {
            // Only the counts are wanted, so each request asks for a single item.
            val appointment = service.getNotificationsByType(NotificationType.APPOINTMENT, 1)
            val missedCall = service.getNotificationsByType(NotificationType.MISSED_CALL, 1)
            NotificationUiFlow.AllUnreadNotifications(
                totalUnreadCount = appointment.totalUnreadCount,
                appointmentUnreadCount = appointment.result.unreadCounts,
                missedCallUnreadCount = missedCall.result.unreadCounts
            )
        } catch (e: Throwable) {
            Timber.d(e)
            NotificationUiFlow.Error(extractException(e))
        }
        emit(result)
    }

    /**
     * Emits MarkedSpecificNotiAsRead once the server has stored the read flag, else
     * NotificationError.
     */
    override suspend fun markSpecificNotiAsRead(notificationId: String): Flow<NotificationUiFlow> = flow {
        val result = try {
            service.markSpecificNotiAsRead(notificationId, mapOf("is_read" to true))
            NotificationUiFlow.MarkedSpecificNotiAsRead
        } catch (e: Throwable) {
            Timber.d(e)
            NotificationUiFlow.NotificationError(extractException(e))
        }
        emit(result)
    }

    /**
     * One page of notifications of the given types, starting after skip items, or Error.
     */
    override suspend fun execute(query: String, skip: Int): Flow<NotificationUiFlow> = flow {
        val result = try {
            val response = service.getNotificationsByType(query, PAGE_SIZE, skip)
            NotificationUiFlow.Data(
                notifications = response.result.notifications.map { it.toDomain() },
                count = response.totalUnreadCount,
                appointmentCount = response.result.unreadCounts
            )
        } catch (e: Throwable) {
            Timber.d(e)
            NotificationUiFlow.Error(extractException(e))
        }
        emit(result)
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
