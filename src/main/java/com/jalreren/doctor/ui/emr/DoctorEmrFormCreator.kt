/*
 * Inflates the EMR form layout with data binding; attachToRoot is false because the list attaches
 * the row view itself.
 */
package com.jalreren.doctor.ui.emr

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.LayoutEmrFormBinding

internal object DoctorEmrFormCreator : (LayoutInflater, ViewGroup) -> LayoutEmrFormBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): LayoutEmrFormBinding =
            DataBindingUtil.inflate(
                    inflater, R.layout.layout_emr_form,
                    root, false
            )
}
