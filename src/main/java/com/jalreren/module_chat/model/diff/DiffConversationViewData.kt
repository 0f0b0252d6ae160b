package com.jalreren.module_chat.model.diff

import androidx.recyclerview.widget.DiffUtil
import com.jalreren.module_chat.model.MessageViewData

/**
 * A row is the same message when msgId matches; its contents use MessageViewData.equals, which
 * looks at msgId, senderId, messageStatus and sentTime only.
 */
class DiffConversationViewData : DiffUtil.ItemCallback<MessageViewData>() {
    override fun areItemsTheSame(oldItem: MessageViewData, newItem: MessageViewData): Boolean {
        return oldItem.msgId == newItem.msgId
    }

    override fun areContentsTheSame(oldItem: MessageViewData, newItem: MessageViewData): Boolean {
        return oldItem == newItem
    }
}
