/*
 * Binds a removable attachment row: tapping the image passes the item string to onClick, the cross
 * button passes the adapter position to onRemove, and Glide loads the item into the image.
 */
package com.jalreren.doctor.ui.emr

import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.jalreren.clean.setSafeClickListener
import com.jalreren.doctor.databinding.RowAttachmentWithCrossBtnBinding

internal class AttachmentItemWithCrossBinder(
        private val holder: AdapterDelegateViewBindingViewHolder<String,
        RowAttachmentWithCrossBtnBinding>,
        private val onClick: (String) -> Unit, private val onRemove: (Int) -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        holder.binding.imageView.setSafeClickListener {
            onClick(holder.item)
        }

        holder.binding.floatingActionButton.setOnClickListener {
            // The position is read when the button is pressed, so it matches the row's current
            // place.
            onRemove(holder.adapterPosition)
        }

        Glide.with(holder.binding.imageView).load(holder.item).into(holder.binding.imageView)
    }
}
