/*
 * DiffUtil matches old and new DMY items by forPicker, then marks a matched item changed only when
 * the two are not equal.
 */
package com.jalreren.core.ui.components.bottomsheets.datepicker

import androidx.recyclerview.widget.DiffUtil

object DMYDiffItemCallback : DiffUtil.ItemCallback<DMY>() {
    override fun areItemsTheSame(oldItem: DMY, newItem: DMY): Boolean = oldItem.forPicker == newItem.forPicker

    override fun areContentsTheSame(oldItem: DMY, newItem: DMY): Boolean = oldItem == newItem
}
