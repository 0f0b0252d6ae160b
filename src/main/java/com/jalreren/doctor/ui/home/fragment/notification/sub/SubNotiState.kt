/*
 * Everything the notification page draws: the loaded items, a loading flag, whether paging should
 * stop, and the search query.
 */
package com.jalreren.doctor.ui.home.fragment.notification.sub

import com.jalreren.doctor.domain.models.notifictation.NotificationDomainModel

data class SubNotiState(
    val data: List<NotificationDomainModel> = listOf(),
    val isLoading: Boolean = false,
    val stopScrollListening: Boolean = false,
    val query: String  = ""
)
