/*
 * Click handler that passes the holder's item to onRemove. The item is read when the click
 * happens, so a recycled holder reports whatever item it shows at that moment.
 */
package com.jalreren.doctor.ui.emr

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.jalreren.doctor.databinding.RowUploadSuccessDoctorBinding
import com.jalreren.doctor.ui.add_emr.image.EMRImage

class RemoveClickListener(
    private val onRemove: (EMRImage) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<EMRImage, RowUploadSuccessDoctorBinding>
) : (View) -> Unit {
    override fun invoke(view: View) {
        onRemove(holder.item)
    }

}
