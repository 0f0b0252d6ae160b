/*
 * Binds an outgoing image row: the retry button is hidden on every bind, then the message and
 * listener go to the layout and the bindings are applied at once.
 */
package com.jalreren.module_chat.view.firestore

import android.view.View

import com.jalreren.module_chat.databinding.RowFirestoreOutgoingImageBinding
import com.jalreren.module_chat.model.ds.FSMessageViewData

class OutgoingImageViewVH(val binding: RowFirestoreOutgoingImageBinding) :
    ChatBaseViewHolder(binding) {

    override fun bindViewData(
        data: FSMessageViewData,
        listener: FSConversationAdapter.ImClickActionListener,
        documentPath: String
    ) {
        binding.btnRetry.visibility = View.GONE

        binding.data = data
        binding.listener = listener
        binding.executePendingBindings()
    }

}
