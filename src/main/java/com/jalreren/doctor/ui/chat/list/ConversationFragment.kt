/*
 * Lists conversations and opens a chat when one is tapped. The view model comes from Koin on first
 * use and refetches each time the fragment is shown again. States go to render, which hands the
 * list to an async diffing adapter. One-off events switch a flipper between loading, list and
 * empty pages.
 */
package com.jalreren.doctor.ui.chat.list

import android.os.Bundle
import android.view.View
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.jalreren.base.mvi.ViewBindingMVIFragment
import com.jalreren.common_features.chat.ChatFragment
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.FragmentConversationBinding
import com.jalreren.extensions.pushFragment
import com.jalreren.twilio_conversation.models.conversation.Conversation
import com.jalreren.twilio_conversation.ui.conversationItem
import com.jalreren.twilio_conversation.ui.diffcallbacks.ConversationDiffItemCallback
import org.koin.android.ext.android.getKoin

class ConversationFragment(override val layoutRes: Int = R.layout.fragment_conversation) :
    ViewBindingMVIFragment<FragmentConversationBinding, ConversationViewModel, ConversationListState, ConversationSideEffect>() {
    /**
     * The Koin lookup waits until viewModel is first read instead of running at construction.
     */
    private val viewModelDelegate = lazy { getKoin().get<ConversationViewModel>() }
    override val viewModel: ConversationViewModel get() = viewModelDelegate.value

    /**
     * Built once per fragment instance and reattached in onViewCreated, so the adapter outlives
     * view recreation; tapping an item pushes a ChatFragment for that conversation.
     */
    private val chatDelegate = AsyncListDifferDelegationAdapter<Conversation>(
        ConversationDiffItemCallback,
        conversationItem {
            pushFragment(ChatFragment.create(it))
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.conversationRV.adapter = chatDelegate
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // onHiddenChanged fires only on show or hide transitions, so this covers re-showing,
            // not the first display.
            viewModel.fetchAllConversations()
        }
    }

    override fun handleSideEffect(sideEffect: ConversationSideEffect) {
        when (sideEffect) {
            is ConversationSideEffect.ShowLoading -> viewBinding.doctorConversationFlipper.displayedChild = 0
            is ConversationSideEffect.ShowError -> {}
            // Child 0 is the loading page, 1 the list and 2 the empty state.
            ConversationSideEffect.HideLoading -> viewBinding.doctorConversationFlipper.displayedChild = 1
            ConversationSideEffect.ShowNoConversation ->  viewBinding.doctorConversationFlipper.displayedChild = 2
        }
    }

    override fun render(state: ConversationListState) {
        // Setting items diffs against the previous list with ConversationDiffItemCallback off the
        // main thread, then updates only the rows that changed.
        chatDelegate.items = state.conversations
    }
}
