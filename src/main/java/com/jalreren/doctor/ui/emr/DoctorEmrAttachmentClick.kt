/*
 * Turns a tapped attachment index into a call with that index and the full attachment list of the
 * row's EMR item.
 */
package com.jalreren.doctor.ui.emr

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.jalreren.doctor.databinding.LayoutEmrBinding
import com.jalreren.doctor.domain.models.emr.EMR
import com.jalreren.doctor.domain.models.emr.Misc

internal class DoctorEmrAttachmentClick(
        private val onClickAttachment: (Int, List<String>) -> Unit,
        private val holder: AdapterDelegateViewBindingViewHolder<EMR, LayoutEmrBinding>) :
        (Int) -> Unit {
    override fun invoke(position: Int) {
        // The holder's item must be a Misc here, and its attachments are read at click time.
        onClickAttachment(position, (holder.item as Misc).attachments)
    }
}
