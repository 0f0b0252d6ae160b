package com.jalreren.twilio_conversation.ui.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import com.jalreren.twilio_conversation.models.message.Message

/**
 * A message is the same item while its sid stays; a sending row gets a new sid once sent.
 */
object MessageDiffItemCallback : DiffUtil.ItemCallback<Message>() {
    override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean =
        oldItem.sId == newItem.sId

    override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean =
        oldItem == newItem
}
