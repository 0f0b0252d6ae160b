/*
 * Binds one attachment row: the image gets a tap listener that reports the row's adapter position,
 * and Glide loads the item string into that image.
 */
package com.jalreren.doctor.ui.emr

import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.jalreren.clean.setSafeClickListener
import com.jalreren.databinding.RowAttachmentBinding

internal class AttachmentItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<String, RowAttachmentBinding>,
    private val onClick: (Int) -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        holder.binding.imageView.setSafeClickListener {
            // The position is read when the tap happens, so it reflects where the row sits at that
            // moment rather than at bind time.
            onClick(holder.adapterPosition)
        }

        Glide.with(holder.binding.imageView).load(holder.item).into(holder.binding.imageView)
    }
}
