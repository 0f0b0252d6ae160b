package com.jalreren.module_chat.model.diff

import androidx.recyclerview.widget.DiffUtil
import com.jalreren.module_chat.model.ds.FSMessageViewData

/**
 * A row is the same Firestore message when messageId (the document id) matches; any changed field,
 * such as status once the opponent has seen it, rebinds the row.
 */
class FSDiffConversationViewData : DiffUtil.ItemCallback<FSMessageViewData>() {
    override fun areItemsTheSame(oldItem: FSMessageViewData, newItem: FSMessageViewData): Boolean {
        return oldItem.messageId == newItem.messageId
    }

    override fun areContentsTheSame(oldItem: FSMessageViewData, newItem: FSMessageViewData): Boolean {
        return oldItem == newItem
    }
}
