package com.jalreren.doctor.ui.home.fragment.notification

import androidx.lifecycle.MutableLiveData
import com.jalreren.base.BaseViewModel

/**
 * Shared through the activity, so NotificationFragment and the list pages it hosts see the same
 * instance.
 */
class NotificationSharedViewModel : BaseViewModel() {
    /**
     * The id of the last notification whose mark-as-read call failed; its row shows the error.
     */
    val errorOnNotificationItemWithId: MutableLiveData<String> = MutableLiveData()
}
