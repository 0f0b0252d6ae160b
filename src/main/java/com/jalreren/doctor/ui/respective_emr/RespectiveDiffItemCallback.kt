/*
 * Lets DiffUtil match RespectiveEMR rows by id, and rebinds a matched row only when the old and
 * new items are unequal.
 */
package com.jalreren.doctor.ui.respective_emr

import androidx.recyclerview.widget.DiffUtil
import com.jalreren.doctor.domain.models.emr.respective.RespectiveEMR

object RespectiveDiffItemCallback : DiffUtil.ItemCallback<RespectiveEMR>() {
    override fun areItemsTheSame(oldItem: RespectiveEMR, newItem: RespectiveEMR): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: RespectiveEMR, newItem: RespectiveEMR): Boolean {
        return oldItem == newItem
    }
}
