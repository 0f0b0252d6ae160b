package com.jalreren.doctor.features.appointment.sub_appointment.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import com.jalreren.doctor.features.appointment.presentation.types.AppointmentItem

/**
 * Diff for the mixed appointment list (appointment rows and the banner row).
 */
object AppointmentItemDiffCallback : DiffUtil.ItemCallback<AppointmentItem>() {

    // Identity is the id alone, as in AppointmentVdDiffItemCallback.
    override fun areItemsTheSame(oldItem: AppointmentItem, newItem: AppointmentItem): Boolean =
        oldItem.id == newItem.id

    /**
     * Contents are always treated as changed so every item gets rebound: sharing an EMR flips
     * isPublished on the held item itself, so old and new items compare equal.
     */
    override fun areContentsTheSame(oldItem: AppointmentItem, newItem: AppointmentItem): Boolean =
        false
}
