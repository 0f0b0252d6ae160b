/*
 * Returns a LayoutInflater built from the parent view's context, for EMR form rows.
 */
package com.jalreren.doctor.ui.emr

import android.view.LayoutInflater
import android.view.ViewGroup

object DoctorEmrFormInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
