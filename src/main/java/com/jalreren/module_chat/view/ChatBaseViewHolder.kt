/*
 * Base for chat list rows: wraps a data-binding layout's root view and leaves filling it with
 * message data to subclasses.
 */
package com.jalreren.module_chat.view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.jalreren.module_chat.model.MessageViewData

abstract class ChatBaseViewHolder(binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bindViewData(data: MessageViewData, listener: ImConversationAdapter.ImClickActionListener)
}
