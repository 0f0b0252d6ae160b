/*
 * Inflates the EMR row layout with data binding and does not attach it to the parent, which the
 * list does later.
 */
package com.jalreren.doctor.ui.emr

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.LayoutEmrBinding

internal object DoctorEmrCreator : (LayoutInflater, ViewGroup) -> LayoutEmrBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): LayoutEmrBinding =
            DataBindingUtil.inflate(inflater, R.layout.layout_emr,
                    root, false)
}
