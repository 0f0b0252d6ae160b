/*
 * Lets DiffUtil match notifications by id and treat a matched pair as unchanged when their read
 * flags agree.
 */
package com.jalreren.doctor.ui.home.fragment.notification

import androidx.recyclerview.widget.DiffUtil
import com.jalreren.doctor.domain.models.notifictation.NotificationDomainModel

object NotificationDiffItemCallback : DiffUtil.ItemCallback<NotificationDomainModel>() {
    override fun areItemsTheSame(
        oldItem: NotificationDomainModel,
        newItem: NotificationDomainModel
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: NotificationDomainModel,
        newItem: NotificationDomainModel
    ): Boolean {
        // Only isRead is compared, so an edit to body or sent time alone does not rebind the row.
        return oldItem.isRead == newItem.isRead
    }
}
