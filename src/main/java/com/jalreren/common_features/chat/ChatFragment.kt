/*
 * Shows one chat conversation: it reads which conversation to open from its arguments, starts the
 * view model that way, and turns each ChatState into the toolbar, the message list and the input
 * row. User actions go to the view model: sending text, picking an image, typing, scrolling past
 * unread messages, and deleting or retrying a failed message. The view model answers through two
 * paths: render for the lasting state, and handleSideEffect for one-off events such as errors,
 * fetch progress and whether the chat may be used. List position 0 is where the code scrolls for
 * ScrollToBottom and after sending, so 0 is treated as the newest end.
 */
package com.jalreren.common_features.chat

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.jalreren.R
import com.jalreren.base.mvi.ViewBindingMVIFragment
import com.jalreren.common.startImageViewer
import com.jalreren.core.ui.utility.textChanges
import com.jalreren.databinding.FragmentChatDetailBinding
import com.jalreren.extensions.hide
import com.jalreren.extensions.show
import com.jalreren.extensions.popFragment
import com.jalreren.twilio_conversation.models.conversation.Conversation
import com.jalreren.twilio_conversation.ui.incomingChatBubble
import com.jalreren.twilio_conversation.ui.incomingImage
import com.jalreren.twilio_conversation.ui.mapToGroupedMessages
import com.jalreren.twilio_conversation.ui.outgoingChatBubble
import com.jalreren.twilio_conversation.ui.outgoingChatFailedBubble
import com.jalreren.twilio_conversation.ui.outgoingImage
import com.jalreren.twilio_conversation.ui.diffcallbacks.MessageDiffItemCallback
import com.jalreren.utils.GifSizeFilter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Built through the companion factories, because onViewCreated reads the conversation from the
 * arguments bundle they fill.
 */
class ChatFragment(override val layoutRes: Int = R.layout.fragment_chat_detail) :
    ViewBindingMVIFragment<FragmentChatDetailBinding, ChatViewModel, ChatState, ChatSideEffect>() {
    /**
     * The three factories set different argument keys, and onViewCreated picks its init path from
     * whichever keys are present.
     */
    companion object {
        private const val CONVERSATION_KEY = "conversation-key"
        private const val CONVERSATION_SID = "conversationSid"
        private const val IS_FOR_CUSTOMER_SERVICE = "cs-key"

        /**
         * Passes the whole parcelable Conversation, which onViewCreated prefers over any sid.
         */
        fun create(conversation: Conversation): ChatFragment {
            return ChatFragment().apply {
                arguments = bundleOf(CONVERSATION_KEY to conversation)
            }
        }

        fun createWithSid(conversationSid: String): ChatFragment {
            return ChatFragment().apply {
                arguments = bundleOf(CONVERSATION_SID to conversationSid)
            }
        }

        /**
         * Sets both the sid and the customer-service flag, so onViewCreated calls
         * initForCustomerService instead of initWithSid.
         */
        fun createForCustomerService(conversationSid: String): ChatFragment {
            return ChatFragment().apply {
                arguments = bundleOf(
                    CONVERSATION_SID to conversationSid,
                    IS_FOR_CUSTOMER_SERVICE to true
                )
            }
        }
    }


    /**
     * Filled in onViewCreated from the arguments and false unless createForCustomerService built
     * this fragment.
     */
    private var isForCustomerService = false

    /**
     * A diffing delegation adapter whose items are the grouped messages from render. The image
     * delegates open the viewer at index 0 with the message's temporary media URL, and only when
     * the fragment still has a context.
     */
    private val delegate = AsyncListDifferDelegationAdapter(
        MessageDiffItemCallback,
        incomingChatBubble(),
        outgoingChatBubble(),
        incomingImage { message ->
            context?.let { it.startImageViewer(listOf(message.mediaTemporaryUrl!!), 0) }
        },
        outgoingImage { message ->
            context?.let { it.startImageViewer(listOf(message.mediaTemporaryUrl!!), 0) }
        },
        outgoingChatFailedBubble(
            {
                // The first callback of the failed bubble deletes the message and the second
                // resends it.
                viewModel.deleteMyMessage(it)
            },
            { message ->
                viewModel.tryAgainMessage(message)
            },
        )
    )

    override val viewModel by viewModel<ChatViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A Conversation argument wins: the toolbar gets the opponent's name at once and init gets
        // the object. With no Conversation, the sid goes to the customer-service or the plain sid
        // init.
        val getConversation = arguments?.getParcelable<Conversation>(CONVERSATION_KEY)

        // getBoolean gives false for a missing key, so the flag is true only for
        // createForCustomerService.
        isForCustomerService = arguments?.getBoolean(IS_FOR_CUSTOMER_SERVICE) ?: false

        if (getConversation != null) {
            viewBinding.toolbarForChat.setToolbarText(getConversation.opponent.participantName!!)
            viewModel.init(getConversation)
        } else arguments?.getString(CONVERSATION_SID).also {
            if (isForCustomerService) viewModel.initForCustomerService(it!!)
            else viewModel.initWithSid(it!!)
        }

        // Without an item animator, the differ's updates from each render show without change
        // animations.
        viewBinding.messagesRV.itemAnimator = null

        viewBinding.toolbarForChat.setOnNavigationUpListener {
            popFragment()
        }

        viewBinding.messagesRV.adapter = delegate

        // Runs on every scroll. The item at the first visible position is reported read unless its
        // author's participantName is "me". For example, if position 3 is first and the other
        // party sent it, handleMessageRead gets that item's messageIndex.
        viewBinding.messagesRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val linearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition =
                    linearLayoutManager.findFirstVisibleItemPosition()

                // findFirstVisibleItemPosition returns -1 when no item is laid out, for example on
                // an empty list, and that would index out of range below.
                if (firstVisibleItemPosition == -1) {
                    return
                }
                val message = delegate.items[firstVisibleItemPosition]

                message?.let {
                    if (it.author?.participantName != "me") {
                        viewModel.handleMessageRead(message.messageIndex)
                    }
                }

            }
        })

        viewBinding.btnSendMessage.setOnClickListener {
            onSendClicked(it)
        }

        viewBinding.btnAttachment.setOnClickListener {
            launchImagePicker()
        }

        // Debounced by 100 ms so the flipper does not switch on every keystroke. Blank text shows
        // child 0, anything else child 1 and tells the other party this user is typing.
        viewBinding.edtMsg.textChanges().debounce(100).onEach {
            if (it.isNullOrBlank()) {
                viewBinding.constraintLayout199.displayedChild = 0
            } else {
                viewBinding.constraintLayout199.displayedChild = 1
                viewModel.sendTypingStatus()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Blank or whitespace-only text is ignored. Otherwise the text is sent, the field is cleared,
     * and the list jumps to position 0 so the new message is in view.
     */
    private fun onSendClicked(it: View?) {
        val msg = viewBinding.edtMsg.text.toString()
        if (msg.isNotBlank()) {
            viewModel.sendMessage(msg)
            viewBinding.edtMsg.text.clear()
            viewBinding.messagesRV.scrollToPosition(0)
        }
    }

    /**
     * Opens the picker for one image, with camera capture, portrait only and original size
     * allowed. The GIF filter uses 320 by 320 and 5 * 1024 * 1024 = 5,242,880 bytes. Both
     * listeners only log, and the chosen file comes back through pickerLauncher.
     */
    private fun launchImagePicker() {
        Matisse.from(this)
            .choose(MimeType.ofImage(), false)
            .countable(true)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.jalreren.file_provider", "test"))
            .maxSelectable(1)
            .addFilter(GifSizeFilter(320, 320, 5 * 1024 * 1024))
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
            .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .setOnSelectedListener { uriList, pathList ->
                Timber.e("onSelected: pathList=$pathList")
            }
            .showSingleMediaType(true)
            .originalEnable(true)
            .maxOriginalSize(10)
            .autoHideToolbarOnSingleTap(true)
            .setOnCheckedListener { isChecked ->
                Timber.e("onCheck: isChecked=$isChecked");
            }
            .forResult(pickerLauncher)
    }

    /**
     * Registered in a property initializer so registration happens when the fragment is built,
     * before it starts, as the Activity Result API requires.
     */
    private val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handlePickerResult(it) }

    /**
     * Acts only on RESULT_OK with result data. The picker returns paths, and only the first file
     * is sent, which matches maxSelectable(1).
     */
    private fun handlePickerResult(result: ActivityResult?) {
        result?.let {
            if (it.resultCode == Activity.RESULT_OK) {
                result.data?.let { inner ->
                    val paths = Matisse.obtainPathResult(inner)
                    val fileList = paths.map { File(it) }
                    viewModel.sendImageMessage(fileList.first())
                }
            }
        }
    }

    /**
     * One-off events from the view model. Fetch progress and an empty conversation list all show
     * child 1 of chatFlipper, and the validity events switch the input row on or off.
     */
    override fun handleSideEffect(sideEffect: ChatSideEffect) {
        when (sideEffect) {
            ChatSideEffect.SentMessageComplete -> {
                viewBinding.edtMsg.requestFocus()
            }

            ChatSideEffect.FirstTimeFetched -> {
                viewBinding.chatFlipper.displayedChild = 1
            }

            ChatSideEffect.FirstTimeFetchingMessages -> {
                viewBinding.chatFlipper.displayedChild = 1
            }

            is ChatSideEffect.ShowError -> Snackbar.make(
                viewBinding.root,
                sideEffect.message,
                Snackbar.LENGTH_LONG
            ).apply {
                // The anchor keeps the snackbar above the input row rather than over it.
                anchorView = viewBinding.actionView119
                show()
            }

            ChatSideEffect.ScrollToBottom -> {
                viewBinding.messagesRV.scrollToPosition(0)
            }

            ChatSideEffect.ChatIsInvalid -> {
                // When the package name contains "doctor", the banner is skipped and the input
                // stays enabled. In every other case, sending is blocked with this message.
                val isDoctorApp = context?.packageName?.contains("doctor") ?: false
                if (!isDoctorApp) {
                    viewBinding.invalidTV12.show()
                    viewBinding.actionView119.hide()
                    viewBinding.invalidMsg1.text = "you don't have valid appointment"
                    viewBinding.btnSendMessage.isEnabled = false

                }
            }

            // Reverses both invalid cases whatever the package, hiding the banner and enabling
            // send.
            ChatSideEffect.ChatIsValid -> {
                viewBinding.invalidTV12.hide()
                viewBinding.actionView119.show()
                viewBinding.btnSendMessage.isEnabled = true
            }

            ChatSideEffect.NoConversations -> {
                viewBinding.chatFlipper.displayedChild = 1
            }

            ChatSideEffect.ChatValidationFailed -> {
                val isDoctorApp = context?.packageName?.contains("doctor") ?: false
                if (!isDoctorApp) {

                    viewBinding.invalidTV12.show()
                    viewBinding.actionView119.hide()
                    viewBinding.invalidMsg1.text = "Chat validation failed"
                    viewBinding.btnSendMessage.isEnabled = false
                }
            }

            else -> {}
        }
    }

    /**
     * Called for each new state. The first visible position is read before the items are replaced,
     * so the scroll choices below reflect where the user was looking.
     */
    override fun render(state: ChatState) {
        viewBinding.toolbarForChat.setToolbarText(state.peerName.orEmpty())
        // The status line shows Online, else the last active time, and the other party's typing
        // over either.
        viewBinding.toolbarForChat.setActiveStatus(state.isOnline)
        if (!state.isOnline) state.lastActiveTime?.let { viewBinding.toolbarForChat.setLastActiveTime(it) }
        if (state.isTyping) viewBinding.toolbarForChat.setLastActiveTime("typing...")
        val linearLayoutManager =
            viewBinding.messagesRV.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition =
            linearLayoutManager.findFirstVisibleItemPosition()

        // At position 0 or 1 the user is at the newest end, so the list stays pinned there. At
        // position 5, for example, they are reading older messages and are left in place. An empty
        // list (-1) is handled only by the delayed step below.
        if (firstVisibleItemPosition == 0 || firstVisibleItemPosition == 1) {
            viewBinding.messagesRV.scrollToPosition(0)
        }

        // Shows the list child as soon as any message exists, even if no FirstTimeFetched event
        // has arrived.
        if (state.message.isNotEmpty()) {
            viewBinding.chatFlipper.displayedChild = 1
        }

        // The grouped list is handed to the async differ, so the rows update after the diff
        // finishes and not at once.
        delegate.items = state.message.mapToGroupedMessages()

        // Every render schedules this. Quick successive renders queue several delayed focus
        // requests, and scrolls when the list was empty or near the bottom, each running 500 ms
        // after its render.
        lifecycleScope.launch {
            delay(500)
            if (firstVisibleItemPosition <= 1) viewBinding.messagesRV.scrollToPosition(0)
            viewBinding.edtMsg.requestFocus()
        }


    }
}
