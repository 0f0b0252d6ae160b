/*
 * Sealed set of states for notification screens, so a when over it must cover every variant. Two
 * variants carry error text, two are plain objects, and Data and AllUnreadNotifications carry
 * counts.
 */
package com.jalreren.doctor.data.models.notification

import com.jalreren.doctor.domain.models.notifictation.NotificationDomainModel

sealed class NotificationUiFlow{
    data class Error(val message: String): NotificationUiFlow()
    data class NotificationError(val message: String): NotificationUiFlow()
    object MarkedSpecificNotiAsRead: NotificationUiFlow()
    object FakeItTillYouMakeIt: NotificationUiFlow()
    data class Data(val notifications: List<NotificationDomainModel>, val count: Int, val appointmentCount: Int): NotificationUiFlow()
    data class AllUnreadNotifications(val totalUnreadCount: Int, val appointmentUnreadCount: Int, val missedCallUnreadCount: Int): NotificationUiFlow()
}
