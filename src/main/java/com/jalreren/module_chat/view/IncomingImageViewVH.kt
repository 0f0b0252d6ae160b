/*
 * Binds an incoming image row: reports the message as read through the listener, then gives the
 * message and listener to the layout and applies the bindings at once.
 */
package com.jalreren.module_chat.view

import com.jalreren.module_chat.databinding.RowIncomingImageBinding
import com.jalreren.module_chat.model.MessageViewData

class IncomingImageViewVH(val binding: RowIncomingImageBinding) :
    ChatBaseViewHolder(binding) {

    override fun bindViewData(
        data: MessageViewData,
        listener: ImConversationAdapter.ImClickActionListener
    ) {

        listener.readConversation(data)

        binding.data = data
        binding.listener = listener
        binding.executePendingBindings()
    }

}
