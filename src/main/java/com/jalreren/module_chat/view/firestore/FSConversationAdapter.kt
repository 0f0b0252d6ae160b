/*
 * Shows a conversation of FSMessageViewData items as a RecyclerView list with four row kinds. Each
 * item's viewType chooses the layout and holder in onCreateViewHolder. onBindViewHolder then
 * passes the item, the listener and the document path fixed at construction to that holder.
 * ListAdapter holds the submitted list and diffs each new list with FSDiffConversationViewData to
 * update only changed rows.
 */
package com.jalreren.module_chat.view.firestore

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.jalreren.module_chat.databinding.RowFirestoreIncomingImageBinding
import com.jalreren.module_chat.databinding.RowFirestoreIncomingMessageBinding
import com.jalreren.module_chat.databinding.RowFirestoreOutgoingImageBinding
import com.jalreren.module_chat.databinding.RowFirestoreOutgoingMessageBinding
import com.jalreren.module_chat.model.diff.FSDiffConversationViewData
import com.jalreren.module_chat.model.ds.FSMessageViewData

/**
 * documentPath is the same for every row bound by this adapter instance.
 */
class FSConversationAdapter(
    private val listener: ImClickActionListener,
    private val documentPath: String
) :
    ListAdapter<FSMessageViewData, RecyclerView.ViewHolder>(FSDiffConversationViewData()) {

    /**
     * Accepts only viewType 1 to 4; any other value throws, so each item must carry one of these.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // outgoing text message
            1 -> {
                OutgoingMessageVH(
                    RowFirestoreOutgoingMessageBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            // outgoing image
            3 -> {
                OutgoingImageViewVH(
                    RowFirestoreOutgoingImageBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            // incoming text message
            2 -> {
                IncomingMessageVH(
                    RowFirestoreIncomingMessageBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            // incoming image
            4 -> {
                IncomingImageViewVH(
                    RowFirestoreIncomingImageBinding.inflate(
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

        // All four holders built above extend this package's ChatBaseViewHolder, which takes the
        // extra documentPath argument.
        if (holder is ChatBaseViewHolder) {
            holder.bindViewData(getItem(position), listener, documentPath)
        }
    }

    /**
     * Uses the item's own viewType, so the item itself decides between outgoing and incoming, and
     * between text and image.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    /**
     * Only image clicks are reported through this listener; these rows have no read or retry
     * callbacks.
     */
    interface ImClickActionListener {
        fun clickImage(viewData: FSMessageViewData)
    }

}
