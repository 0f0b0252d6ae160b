/*
 * Two conversations are treated as the same row when their sId matches, and the row is rebound
 * whenever the two objects are not equal under equals.
 */
package com.jalreren.twilio_conversation.ui.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import com.jalreren.twilio_conversation.models.conversation.Conversation

object ConversationDiffItemCallback : DiffUtil.ItemCallback<Conversation>() {
    override fun areItemsTheSame(oldItem: Conversation, newItem: Conversation): Boolean =
        oldItem.sId == newItem.sId

    override fun areContentsTheSame(oldItem: Conversation, newItem: Conversation): Boolean =
        oldItem == newItem
}
