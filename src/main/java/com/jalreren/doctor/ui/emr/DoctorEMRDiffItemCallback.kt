/*
 * Treats EMR items with equal diff values as the same entry, and counts them unchanged when their
 * type also matches.
 */
package com.jalreren.doctor.ui.emr

import androidx.recyclerview.widget.DiffUtil
import com.jalreren.doctor.domain.models.emr.EMR

object DoctorEMRDiffItemCallback : DiffUtil.ItemCallback<EMR>() {
    override fun areItemsTheSame(oldItem: EMR, newItem: EMR): Boolean {
        return oldItem.diff == newItem.diff
    }

    override fun areContentsTheSame(oldItem: EMR, newItem: EMR): Boolean {
        return oldItem.type == newItem.type
    }
}
