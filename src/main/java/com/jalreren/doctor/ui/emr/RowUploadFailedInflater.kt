/*
 * Inflates the failed-upload row layout through DataBinding. It passes false for attaching to the
 * parent, so the RecyclerView adds the view itself.
 */
package com.jalreren.doctor.ui.emr

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.RowUploadFailedDoctorBinding

object RowUploadFailedInflater : (LayoutInflater, ViewGroup) -> RowUploadFailedDoctorBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): RowUploadFailedDoctorBinding =
        DataBindingUtil.inflate(inflater, R.layout.row_upload_failed_doctor, root, false)
}
