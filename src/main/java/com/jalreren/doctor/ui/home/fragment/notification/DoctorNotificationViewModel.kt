package com.jalreren.doctor.ui.home.fragment.notification

import androidx.lifecycle.viewModelScope
import com.jalreren.base.BaseViewModel
import com.jalreren.doctor.data.models.notification.NotificationUiFlow
import com.jalreren.doctor.domain.repository.notification.NotificationRepository
import kotlinx.coroutines.launch

class DoctorNotificationViewModel(
    private val notificationRepository: NotificationRepository
) : BaseViewModel() {

    /**
     * Marks one notification read on the server, then runs onSuccess, or onError if the call
     * failed. Both run on the main thread.
     */
    fun markAsRead(id: String, onSuccess: () -> Unit, onError: () -> Unit) = viewModelScope.launch {
        notificationRepository.markSpecificNotiAsRead(id).collect {
            when (it) {
                NotificationUiFlow.MarkedSpecificNotiAsRead -> onSuccess()
                is NotificationUiFlow.NotificationError -> onError()
                else -> {}
            }
        }
    }
}
