/*
 * Tells DiffUtil how to match AppointmentVd items between an old and a new list. Items pair up by
 * id, and because contents never compare equal, every paired item is reported as changed.
 */
package com.jalreren.doctor.features.appointment.sub_appointment.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import com.jalreren.doctor.features.appointment.presentation.vd.AppointmentVd
import com.jalreren.doctor.features.appointment.presentation.vd.MedicalRecordVd

object AppointmentVdDiffItemCallback : DiffUtil.ItemCallback<AppointmentVd>() {

    /**
     * Equal ids mark the same row, so DiffUtil can keep or move it rather than remove and reinsert
     * it.
     */
    override fun areItemsTheSame(oldItem: AppointmentVd, newItem: AppointmentVd): Boolean =
        oldItem.id == newItem.id

    // Contents are always treated as changed so every item gets rebound.
    override fun areContentsTheSame(oldItem: AppointmentVd, newItem: AppointmentVd): Boolean =
        false

    private fun isPublishedSame(
        oldItem: MedicalRecordVd?,
        newItem: MedicalRecordVd?
    ): Boolean = oldItem == null || newItem == null || oldItem.isPublished == newItem.isPublished
}
