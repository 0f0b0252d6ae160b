/*
 * Binds a patient-info row: it sets the layout's data to the held item as a PatientDetail and
 * fills a nested list with that patient's attachments. The list wraps its items into rows, and a
 * tap on an attachment goes through AttachmentClickHandler to onClickAttachment.
 */
package com.jalreren.doctor.ui.emr

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.jalreren.doctor.databinding.LayoutPatientInfoBinding
import com.jalreren.doctor.domain.models.emr.EMR
import com.jalreren.doctor.domain.models.emr.PatientDetail

class PatientInfoAttachmentsBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<EMR, LayoutPatientInfoBinding>,
    private val onClickAttachment: (position: Int, attachments: List<String>) -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // Both casts throw ClassCastException if the held EMR is not a PatientDetail.
        holder.binding.data = holder.item as PatientDetail
        // A new layout manager and adapter are made on every bind, so the nested list is rebuilt
        // each time instead of being updated.
        holder.binding.attachmentRV.layoutManager = FlexboxLayoutManager(holder.context, FlexDirection.ROW)
        val adapter = ListDelegationAdapter(
            attachmentItem(
                AttachmentClickHandler(onClickAttachment, holder),
            )
        )
        holder.binding.attachmentRV.adapter = adapter
        // Sets the attachments as the items of the adapter just attached above.
        adapter.items = (holder.item as PatientDetail).attachments
    }
}
