/*
 * Setup step for loading rows that does nothing, since these rows show no item data and have no
 * click handling.
 */
package com.jalreren.doctor.ui.emr

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.jalreren.doctor.databinding.RowUploadLoadingDoctorBinding
import com.jalreren.doctor.ui.add_emr.image.EMRImage

object LoadingItemSetup : (AdapterDelegateViewBindingViewHolder<EMRImage, RowUploadLoadingDoctorBinding>) -> Unit {
    /**
     * The holder is accepted only to match the function type.
     */
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<EMRImage, RowUploadLoadingDoctorBinding>) {
      //Do nothing
    }

}
