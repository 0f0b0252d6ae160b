/*
 * Inflates the removable-attachment row layout through data binding and returns the generated
 * binding.
 */
package com.jalreren.doctor.ui.emr

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.RowAttachmentWithCrossBtnBinding

internal object AttachmentItemWithCrossCreator :
        (LayoutInflater, ViewGroup) -> RowAttachmentWithCrossBtnBinding {
    /**
     * attachToRoot is false because the parent only supplies layout params; the list adds the row
     * view itself.
     */
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): RowAttachmentWithCrossBtnBinding =
            DataBindingUtil.inflate(inflater, R.layout.row_attachment_with_cross_btn,
                    root, false)
}
