/*
 * Returns a LayoutInflater built from the parent view's context, for creating removable-attachment
 * rows.
 */
package com.jalreren.doctor.ui.emr

import android.view.LayoutInflater
import android.view.ViewGroup

object AttachmentItemWithCrossInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
