/*
 * Binds an incoming text row by handing the message to the layout and applying the binding
 * immediately, so a recycled row shows it before being drawn.
 */
package com.jalreren.module_chat.view.firestore

import com.jalreren.module_chat.databinding.RowFirestoreIncomingMessageBinding
import com.jalreren.module_chat.model.ds.FSMessageViewData

class IncomingMessageVH(val binding: RowFirestoreIncomingMessageBinding) :
    ChatBaseViewHolder(binding) {

    override fun bindViewData(
        data: FSMessageViewData,
        listener: FSConversationAdapter.ImClickActionListener,
        documentPath: String
    ) {

        binding.data = data
        binding.executePendingBindings()
    }

}
