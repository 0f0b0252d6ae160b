/*
 * Turns a click at an attachment position in a patient-info row into a call to onClickAttachment
 * with that position and the row's attachment list.
 */
package com.jalreren.doctor.ui.emr

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.jalreren.doctor.databinding.LayoutPatientInfoBinding
import com.jalreren.doctor.domain.models.emr.EMR
import com.jalreren.doctor.domain.models.emr.PatientDetail

class AttachmentClickHandler(
    private val onClickAttachment: (Int, List<String>) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<EMR, LayoutPatientInfoBinding>,
) : (Int) -> Unit {

    override fun invoke(pos: Int) {
        // The cast is unchecked, so the holder's item must be a PatientDetail or this throws
        // ClassCastException.
        val patientDetail = holder.item as PatientDetail
        onClickAttachment(pos, patientDetail.attachments)
    }
}
