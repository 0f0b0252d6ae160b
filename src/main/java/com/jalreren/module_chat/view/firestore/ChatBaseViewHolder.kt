/*
 * Base for the rows in this package: wraps a data-binding layout's root view. Subclasses receive
 * each message together with the listener and the adapter's document path.
 */
package com.jalreren.module_chat.view.firestore

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.jalreren.module_chat.model.ds.FSMessageViewData

abstract class ChatBaseViewHolder(binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bindViewData(
        data: FSMessageViewData,
        listener: FSConversationAdapter.ImClickActionListener,
        documentPath: String
    )
}
