/*
 * Shows a chat conversation as a RecyclerView list with four row kinds. Each item's own viewType
 * picks the row layout and holder in onCreateViewHolder. onBindViewHolder then hands that item,
 * plus the single listener given at construction, to the holder. ListAdapter keeps the current
 * list and uses the diff callback to update only changed rows when a new list is submitted.
 */
package com.jalreren.module_chat.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.jalreren.module_chat.databinding.RowIncomingImageBinding
import com.jalreren.module_chat.databinding.RowIncomingMessageBinding
import com.jalreren.module_chat.databinding.RowOutgoingImageBinding
import com.jalreren.module_chat.databinding.RowOutgoingMessageBinding
import com.jalreren.module_chat.model.MessageViewData
import com.jalreren.module_chat.model.diff.DiffConversationViewData

class ImConversationAdapter(private val listener: ImClickActionListener) :
    ListAdapter<MessageViewData, RecyclerView.ViewHolder>(DiffConversationViewData()) {

    /**
     * A new row kind needs both a viewType value on MessageViewData and a branch here, or creating
     * its holder throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // outgoing text message
            1 -> {
                OutgoingMessageVH(
                    RowOutgoingMessageBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            // outgoing image
            3 -> {
                OutgoingImageViewVH(
                    RowOutgoingImageBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            // incoming text message
            2 -> {
                IncomingMessageVH(
                    RowIncomingMessageBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            // incoming image
            4 -> {
                IncomingImageViewVH(
                    RowIncomingImageBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            else -> {
                throw IllegalStateException("Unsupported view type exception")
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // All four holders created above extend ChatBaseViewHolder, so each bound row passes this
        // check.
        if (holder is ChatBaseViewHolder) {
            holder.bindViewData(getItem(position), listener)
        }
    }

    /**
     * Returns the item's stored viewType unchanged, so it must be one of 1 to 4 handled in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    /**
     * These are the callbacks the row holders pass into their bindings. readConversation is called
     * from code by both incoming holders on every bind, so it runs again whenever a row is
     * rebound.
     */
    interface ImClickActionListener {
        fun clickImage(viewData: MessageViewData)
        fun clickRetry(viewData: MessageViewData)
        fun readConversation(viewData: MessageViewData)
    }

}
