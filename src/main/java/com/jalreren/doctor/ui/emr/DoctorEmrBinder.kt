/*
 * Binds an EMR row whose item is a Misc. It sets the Misc on the layout binding, then builds a
 * nested adapter whose attachment taps go through DoctorEmrAttachmentClick. The attachments are
 * laid out in a wrapping row and filled with the Misc's attachment strings.
 */
package com.jalreren.doctor.ui.emr

import com.google.android.flexbox.FlexboxLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.jalreren.doctor.databinding.LayoutEmrBinding
import com.jalreren.doctor.domain.models.emr.EMR
import com.jalreren.doctor.domain.models.emr.Misc

internal class DoctorEmrBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<EMR, LayoutEmrBinding>,
    private val onClickAttachment: (Int, List<String>) -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        holder.binding.misc = holder.item as Misc

        // A new adapter is made on every bind, so a recycled row never keeps the previous item's
        // attachments.
        val adapterAttachment = ListDelegationAdapter(
            attachmentItem(DoctorEmrAttachmentClick(onClickAttachment, holder))
        )

        // 0 = FlexDirection.ROW
        holder.binding.attachmentRV.layoutManager = FlexboxLayoutManager(holder.context, 0)

        holder.binding.attachmentRV.adapter = adapterAttachment

        adapterAttachment.items = (holder.item as Misc).attachments
    }
}
