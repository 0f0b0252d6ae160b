/*
 * Binds a failed-upload row so that a tap anywhere on its root view calls the retry callback it
 * was given.
 */
package com.jalreren.doctor.ui.emr

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.jalreren.doctor.databinding.RowUploadFailedDoctorBinding
import com.jalreren.doctor.ui.add_emr.image.EMRImage

class FailedRetryBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<EMRImage, RowUploadFailedDoctorBinding>,
    private val retryUpload: () -> Unit,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // Each bind, including a payload-only rebind, replaces the previous listener, and the
        // payloads are ignored.
        holder.binding.root.setOnClickListener {
            retryUpload()
        }
    }

}
