/*
 * Inflates the patient-info layout through data binding. It passes false for attachToParent, so
 * root supplies layout params and the caller adds the view.
 */
package com.jalreren.doctor.ui.emr

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.LayoutPatientInfoBinding

class PatientInfoBindingFactory : (LayoutInflater, ViewGroup) -> LayoutPatientInfoBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): LayoutPatientInfoBinding =
        DataBindingUtil.inflate(inflater, R.layout.layout_patient_info, root, false)
}
