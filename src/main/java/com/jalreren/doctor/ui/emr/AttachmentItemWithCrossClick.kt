/*
 * A view click handler that ignores the view it receives and passes the holder's current item
 * string to onClick.
 */
package com.jalreren.doctor.ui.emr

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.jalreren.doctor.databinding.RowAttachmentWithCrossBtnBinding

internal class AttachmentItemWithCrossClick(
    private val onClick: (String) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<String, RowAttachmentWithCrossBtnBinding>
) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(holder.item)
    }
}
