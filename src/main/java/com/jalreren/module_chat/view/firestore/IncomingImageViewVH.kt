/*
 * Binds an incoming image row: hands the message and the click listener to the layout, then
 * applies the bindings immediately so a recycled row shows this message before it is drawn.
 */
package com.jalreren.module_chat.view.firestore

import com.jalreren.module_chat.databinding.RowFirestoreIncomingImageBinding
import com.jalreren.module_chat.model.ds.FSMessageViewData

class IncomingImageViewVH(val binding: RowFirestoreIncomingImageBinding) :
    ChatBaseViewHolder(binding) {

    override fun bindViewData(
        data: FSMessageViewData,
        listener: FSConversationAdapter.ImClickActionListener,
        documentPath: String
    ) {

        binding.data = data
        binding.listener = listener
        binding.executePendingBindings()
    }

}
