/*
 * Binds an outgoing image row, setting the retry button both ways on each bind so a recycled row
 * drops the previous message's state. It then hands the message and listener to the layout.
 */
package com.jalreren.module_chat.view

import android.view.View

import com.jalreren.module_chat.databinding.RowOutgoingImageBinding
import com.jalreren.module_chat.model.MessageViewData

class OutgoingImageViewVH(val binding: RowOutgoingImageBinding) :
    ChatBaseViewHolder(binding) {

    override fun bindViewData(
        data: MessageViewData,
        listener: ImConversationAdapter.ImClickActionListener
    ) {
        // status 54 shows the retry button
        binding.btnRetry.visibility = if (data.messageStatus == 54) View.VISIBLE
        else View.GONE

        binding.data = data
        binding.listener = listener
        binding.executePendingBindings()
    }

}
