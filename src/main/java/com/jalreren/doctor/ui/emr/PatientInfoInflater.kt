/*
 * Supplies a LayoutInflater built from the given parent view's context.
 */
package com.jalreren.doctor.ui.emr

import android.view.LayoutInflater
import android.view.ViewGroup

class PatientInfoInflater() : (ViewGroup) -> LayoutInflater {

    override fun invoke(p1: ViewGroup): LayoutInflater = LayoutInflater.from(p1.context)
}
