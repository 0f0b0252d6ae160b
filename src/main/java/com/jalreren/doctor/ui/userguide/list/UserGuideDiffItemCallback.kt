/*
 * Lets DiffUtil match UserGuideDomainModel rows by id, and rebinds a matched row only when the old
 * and new models are unequal.
 */
package com.jalreren.doctor.ui.userguide.list

import androidx.recyclerview.widget.DiffUtil
import com.jalreren.doctor.domain.models.userguide.UserGuideDomainModel

object UserGuideDiffItemCallback : DiffUtil.ItemCallback<UserGuideDomainModel>() {
    override fun areItemsTheSame(
        oldItem: UserGuideDomainModel,
        newItem: UserGuideDomainModel
    ): Boolean {
        // Equal ids mean one row, so the row moves instead of being removed and added again.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: UserGuideDomainModel,
        newItem: UserGuideDomainModel
    ): Boolean {
        return oldItem == newItem
    }
}
