/*
 * Tells a list differ how EMROfPatient items compare. A matching id means the same item, and full
 * equality decides whether that item must be rebound.
 */
package com.jalreren.doctor.ui.all_emr

import androidx.recyclerview.widget.DiffUtil
import com.jalreren.doctor.domain.models.emr.EMROfPatient

object EMROfPatientDiffItemCallback : DiffUtil.ItemCallback<EMROfPatient>() {
    override fun areItemsTheSame(oldItem: EMROfPatient, newItem: EMROfPatient): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: EMROfPatient, newItem: EMROfPatient): Boolean {
        return oldItem == newItem
    }
}
