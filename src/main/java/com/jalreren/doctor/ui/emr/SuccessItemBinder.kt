/*
 * Binds an uploaded-image row: it shows the image location, sends remove-button taps to onRemove
 * through RemoveClickListener and sends row taps to onImageClick.
 */
package com.jalreren.doctor.ui.emr

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.jalreren.clean.setSafeClickListener
import com.jalreren.doctor.databinding.RowUploadSuccessDoctorBinding
import com.jalreren.doctor.ui.add_emr.image.EMRImage
import com.jalreren.doctor.ui.add_emr.image.UploadedImage

class SuccessItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<EMRImage, RowUploadSuccessDoctorBinding>,
    private val onRemove: (EMRImage) -> Unit,
    private val onImageClick: (Int) -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // The cast throws if this holder is bound to an item other than UploadedImage.
        holder.binding.path = (holder.item as UploadedImage).location
        holder.binding.floatingActionButton.setSafeClickListener(RemoveClickListener(onRemove, holder))
        // adapterPosition is read when the tap happens, so it follows later moves; it is
        // RecyclerView.NO_POSITION (-1) if the row has left the adapter.
        holder.binding.root.setOnClickListener { onImageClick(holder.adapterPosition) }
    }
}
