/*
 * Binds an incoming text row: reports the message as read through the listener, then gives only
 * the message to the layout and applies it immediately.
 */
package com.jalreren.module_chat.view

import com.jalreren.module_chat.databinding.RowIncomingMessageBinding
import com.jalreren.module_chat.model.MessageViewData

class IncomingMessageVH(val binding: RowIncomingMessageBinding) :
    ChatBaseViewHolder(binding) {

    override fun bindViewData(
        data: MessageViewData,
        listener: ImConversationAdapter.ImClickActionListener
    ) {
        listener.readConversation(data)

        binding.data = data
        binding.executePendingBindings()
    }

}
