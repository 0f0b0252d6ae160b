/*
 * Builds RecyclerView adapter delegates that choose a layout for each conversation or message item
 * and fill it through data binding, plus helpers that mark which messages show a date. Each
 * factory pairs an inflater, a predicate that decides whether the delegate takes an item, and a
 * bind block that sets the binding variable and click listeners. Message delegates split items by
 * author name "me", by messageType ("text", "media", "date") and by status "failed". The text
 * bubbles show their date label only when shouldUseAsDateFlag is set, and mapToGroupedMessages
 * computes that flag, so the list should pass through it before it reaches these delegates.
 */
package com.jalreren.twilio_conversation.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.jalreren.twilio_conversation.R
import com.jalreren.twilio_conversation.cache.entity.MessageEntity
import com.jalreren.twilio_conversation.databinding.ViewholderConversationBinding
import com.jalreren.twilio_conversation.databinding.ViewholderDateSnapperBinding
import com.jalreren.twilio_conversation.databinding.ViewholderIncomingChatBinding
import com.jalreren.twilio_conversation.databinding.ViewholderIncomingImageBinding
import com.jalreren.twilio_conversation.databinding.ViewholderOutgoingChatBinding
import com.jalreren.twilio_conversation.databinding.ViewholderOutgoingFailedChatBinding
import com.jalreren.twilio_conversation.databinding.ViewholderOutgoingImageBinding
import com.jalreren.twilio_conversation.models.conversation.Conversation
import com.jalreren.twilio_conversation.models.message.Message
import timber.log.Timber
import java.util.Date

/**
 * The list is typed to Conversation, so this predicate is true for every item, and each row
 * forwards its bound conversation to onClick.
 */
fun conversationItem(onClick: (conversation: Conversation) -> Unit): AdapterDelegate<List<Conversation>> =
    adapterDelegateViewBinding<Conversation, Conversation, ViewholderConversationBinding>(
        { inflater: LayoutInflater, container: ViewGroup ->
            DataBindingUtil.inflate(
                inflater, R.layout.viewholder_conversation, container, false
            )
        },
        { item, _, _ -> item is Conversation },
        block = {
            bind {
                binding.conversation = item
                // Each bind sets a new listener on the recycled root view, so a click reports the
                // item bound now and not one shown earlier in that view.
                binding.root.setOnClickListener { onClick(item) }
            }
        },
        layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
    )


/**
 * Takes text from any author other than "me" and does not look at status.
 */
fun incomingChatBubble(): AdapterDelegate<List<Message>> =
    adapterDelegateViewBinding<Message, Message, ViewholderIncomingChatBinding>(
        { inflater: LayoutInflater, container: ViewGroup ->
            DataBindingUtil.inflate(
                inflater, R.layout.viewholder_incoming_chat, container, false
            )
        },
        { message: Message, _, _ -> message.author.participantName != "me" && message.messageType == "text" },
        block = {
            bind {
                binding.message = item
                // Both branches set visibility because view holders are recycled: setting it only
                // to VISIBLE would leave the label showing on a later item whose flag is false.
                if (item.shouldUseAsDateFlag) {
                    binding.dateTV.visibility = View.VISIBLE
                } else
                    binding.dateTV.visibility = View.GONE
                binding.root.setOnClickListener {
                    Timber.d(item.toString())
                }
            }
        },
        layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
    )

/**
 * Only "me" text that is not "failed" comes here; failed text goes to outgoingChatFailedBubble, so
 * exactly one of the two matches any own text message.
 */
fun outgoingChatBubble(): AdapterDelegate<List<Message>> =
    adapterDelegateViewBinding<Message, Message, ViewholderOutgoingChatBinding>(
        { inflater: LayoutInflater, container: ViewGroup ->
            DataBindingUtil.inflate(
                inflater, R.layout.viewholder_outgoing_chat, container, false
            )
        },
        { message: Message, _, _ -> message.author.participantName == "me" && message.messageType == "text" && message.status != "failed" },
        block = {
            bind {
                binding.message = item
                if (item.shouldUseAsDateFlag) {
                    binding.dateTV.visibility = View.VISIBLE
                } else
                    binding.dateTV.visibility = View.GONE
                binding.root.setOnClickListener {
                    Timber.d(item.dateUpdated.toLocaleString())
                    // This is a debug log of whether dateUpdated lies within the last 15 seconds.
                    // For example, an update 10 s ago gives updated + 15000 ms, which is later
                    // than now, so it logs true; an update 20 s ago logs false.
                    val earlier = item.dateUpdated.time + 15 * 1000
                    val current = Date().time
                    Timber.d((earlier >= current).toString())
                }
            }
        },
        layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
    )


/**
 * Handles own text whose status is "failed". The delete and retry buttons pass the message to the
 * caller's callbacks, and a tap on the row itself only logs it.
 */
fun outgoingChatFailedBubble(onDelete: (Message) -> Unit, onTryAgain: (Message) -> Unit): AdapterDelegate<List<Message>> =
    adapterDelegateViewBinding<Message, Message, ViewholderOutgoingFailedChatBinding>(
        { inflater: LayoutInflater, container: ViewGroup ->
            DataBindingUtil.inflate(
                inflater, R.layout.viewholder_outgoing_failed_chat, container, false
            )
        },
        { message: Message, _, _ -> message.author.participantName == "me" && message.messageType == "text" && message.status == "failed" },
        block = {
            bind {
                binding.message = item
                if (item.shouldUseAsDateFlag) {
                    binding.dateTV.visibility = View.VISIBLE
                } else
                    binding.dateTV.visibility = View.GONE
                binding.deleteBtn.setOnClickListener {
                    onDelete(item)
                }
                binding.tryAgainBtn.setOnClickListener {
                    onTryAgain(item)
                }
                binding.root.setOnClickListener {
                    Timber.d(item.toString())
                }
            }
        },
        layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
    )




/**
 * Takes media from authors other than "me" whose status is not "failed"; a tap hands the message
 * to onView.
 */
fun incomingImage(onView:(Message)-> Unit): AdapterDelegate<List<Message>> =
    adapterDelegateViewBinding<Message, Message, ViewholderIncomingImageBinding>(
        { inflater: LayoutInflater, container: ViewGroup ->
            DataBindingUtil.inflate(
                inflater, R.layout.viewholder_incoming_image, container, false
            )
        },
        { message: Message, _, _ -> message.author.participantName != "me" && message.messageType == "media" && message.status != "failed" },
        block = {
            bind {
                binding.message = item
                binding.root.setOnClickListener {
                    onView(item)
                }
            }
        },
        layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
    )


/**
 * Unlike the text bubbles, these image rows have no date label to toggle.
 */
fun outgoingImage(onView:(Message)-> Unit): AdapterDelegate<List<Message>> =
    adapterDelegateViewBinding<Message, Message, ViewholderOutgoingImageBinding>(
        { inflater: LayoutInflater, container: ViewGroup ->
            DataBindingUtil.inflate(
                inflater, R.layout.viewholder_outgoing_image, container, false
            )
        },
        // Failed own images land here too (their status icon shows the failure): no other bubble takes them.
        { message: Message, _, _ -> message.author.participantName == "me" && message.messageType == "media" },
        block = {
            bind {
                binding.message = item
                binding.root.setOnClickListener {
                    onView(item)
                }
            }
        },
        layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
    )


/**
 * Matches on messageType alone, so neither the author nor the status of a date item matters.
 */
fun dateSnapItem(): AdapterDelegate<List<Message>> =
    adapterDelegateViewBinding<Message, Message, ViewholderDateSnapperBinding>(
        { inflater: LayoutInflater, container: ViewGroup ->
            DataBindingUtil.inflate(
                inflater, R.layout.viewholder_date_snapper, container, false
            )
        },
        { message: Message, _, _ -> message.messageType == "date" },
        block = {
            bind {
                binding.message = item
            }
        },
        layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
    )


/**
 * This is the entity-side form of the same "date" type check that dateSnapItem uses on Message.
 */
fun MessageEntity.isDateItem(): Boolean {
    return messageType == "date"
}

// A message shows its date when it is the last one or the next message falls on another day.
fun List<Message>.mapToGroupedMessages(): List<Message> {
    // Returns a new list of copies with the flag set and leaves the input list unchanged. An empty
    // list gives an empty result, and a single message is the last one, so it is flagged.
    return mapIndexed { index, messageEntity ->
        val previous = index
        val next = index + 1
        // The last index is checked first, so get(next) never reads past the end of the list.
        when (previous) {
            size - 1 -> messageEntity.copy(shouldUseAsDateFlag = true)
            else -> {
                val nextMessage = get(next)
                // For simplifiedDate values [A, A, B] the flags come out [false, true, true]: the
                // second message ends day A, and the third is the last message in the list.
                if (messageEntity.simplifiedDate != nextMessage.simplifiedDate) {
                    messageEntity.copy(shouldUseAsDateFlag = true)
                } else {
                    messageEntity.copy(shouldUseAsDateFlag = false)
                }
            }
        }
    }
}
