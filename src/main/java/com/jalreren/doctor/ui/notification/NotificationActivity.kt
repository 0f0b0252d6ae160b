/*
 * Lists notifications through a generic adapter that inflates row_notification_items per item and
 * reports clicks back to this activity. The toolbar title is set before putContentView installs
 * the layout, whose binding then receives the adapter.
 */
package com.jalreren.doctor.ui.notification

import android.os.Bundle

import com.jalreren.base.ClickCallbackListener
import com.jalreren.base.ToolbarActivity
import com.jalreren.doctor.R
import com.jalreren.doctor.base.GenericAdapter
import com.jalreren.doctor.databinding.ActivityNotificationBinding
import com.jalreren.doctor.ds.dto.notification.NotificationDto

class NotificationActivity : ToolbarActivity(),ClickCallbackListener<NotificationDto> {
    private val notificationAdapter: GenericAdapter<NotificationDto> = GenericAdapter(R.layout.row_notification_items, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.title = "Notifications"
        val binding: ActivityNotificationBinding = putContentView(R.layout.activity_notification)
        binding.adapter = notificationAdapter
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Clicks on notification rows arrive here and have no effect.
     */
    override fun onClickListItem(dto: NotificationDto) {
    }

}
