/*
 * Gets a LayoutInflater from the parent view's context, so inflated rows use that context's theme.
 */
package com.jalreren.doctor.ui.emr

import android.view.LayoutInflater
import android.view.ViewGroup

object UploadLoadingItemInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
