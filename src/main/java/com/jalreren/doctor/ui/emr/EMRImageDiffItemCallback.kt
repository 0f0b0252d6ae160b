/*
 * Supplies the item comparison for an EMRImage list. Both checks always return false, so every
 * item counts as different on each update.
 */
package com.jalreren.doctor.ui.emr

import androidx.recyclerview.widget.DiffUtil
import com.jalreren.doctor.ui.add_emr.image.EMRImage

object EMRImageDiffItemCallback : DiffUtil.ItemCallback<EMRImage>() {
    override fun areItemsTheSame(oldItem: EMRImage, newItem: EMRImage) = false

    override fun areContentsTheSame(oldItem: EMRImage, newItem: EMRImage) = false

}
