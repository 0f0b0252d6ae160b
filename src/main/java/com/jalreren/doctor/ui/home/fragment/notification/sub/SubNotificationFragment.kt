/*
 * Shows a paged, pull-to-refresh list of notifications for one query string. onViewCreated starts
 * a fetch, builds the delegation adapter and attaches a paginator that asks the view model for
 * further pages. The view model then drives the screen through render, which swaps in items,
 * toggles the empty text and updates the paginator, and through handleSideEffect, which handles
 * the spinner, error snackbar and scroll-to-top. Item taps go to the host callback tagged
 * "appointment", and once the item's call finishes the view model changes that item and refreshes.
 */
package com.jalreren.doctor.ui.home.fragment.notification.sub

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.jalreren.base.mvi.ViewBindingMVIFragment
import com.jalreren.core.ui.utility.MVIPaginator
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.FragmentAppointmentNotificationBinding
import com.jalreren.doctor.domain.models.notifictation.NotificationDomainModel
import com.jalreren.doctor.ui.home.fragment.notification.NotificationDiffItemCallback
import com.jalreren.doctor.ui.home.fragment.notification.NotificationSharedViewModel
import com.jalreren.doctor.ui.home.fragment.notification.notificationItem
import com.jalreren.extensions.show
import com.jalreren.extensions.showWhenElseHide
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * A [Fragment] class for notification with type appointment
 */
class SubNotificationFragment(
    private val onMarkAsRead: (id: String, type: String, isChanged: Boolean) -> Unit = { _, _, _ -> },
    query: String = "",
    @LayoutRes override val layoutRes: Int = R.layout.fragment_appointment_notification
) : ViewBindingMVIFragment<
        FragmentAppointmentNotificationBinding,
        SubNotificationViewModel,
        SubNotiState,
        SubNotiSideEffect,
        >() {

    /**
     * Scoped to the activity, so fragments in that activity share one instance; it needs the
     * fragment to be attached.
     */
    private val sharedViewModel by lazy {
        getSharedViewModel<NotificationSharedViewModel>()
    }

    // Built in onViewCreated, so render uses a safe call for any state that arrives earlier.
    private var delegate: AsyncListDifferDelegationAdapter<NotificationDomainModel>? = null

    init {
        // Kept in the arguments, which the system hands back to a page that it re-creates.
        arguments = bundleOf(QUERY to query)
    }

    // The init block stores the query, so the non-null assertion holds unless the arguments are
    // replaced.
    private val query get() = requireArguments().getString(QUERY)!!


    // Resolved from Koin on first access, not through a ViewModelProvider.
    override val viewModel: SubNotificationViewModel by lazy { getKoin().get<SubNotificationViewModel>() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a re-created view loads its list again.
        viewModel.fetch(query)
        delegate = AsyncListDifferDelegationAdapter(
            NotificationDiffItemCallback,
            notificationItem(
                currentlyChangeItemLiveData = viewModel.changedItemLiveData,
                errorOnListItem = sharedViewModel.errorOnNotificationItemWithId,
                viewLifecycleOwner
            ) { id, isFinishApiCall ->
                onMarkAsRead(id, "appointment", isFinishApiCall)
                // The host is told on every callback, but the item is changed and the list
                // refreshed only when isFinishApiCall is true.
                if (isFinishApiCall) {
                    viewModel.changeItemAndRefresh(id)
                }
            }

        )
        // Attaches the paginator to the RecyclerView before the adapter is set.
        createRecyclerView()
        viewBinding.reminderRV.adapter = delegate
        // A pull-to-refresh repeats the same query fetch that runs when the view is created.
        viewBinding.refresher.setOnRefreshListener {
            viewModel.fetch(query)
        }
    }

    override fun handleSideEffect(sideEffect: SubNotiSideEffect) {
        when (sideEffect) {
            is SubNotiSideEffect.Error -> {
                Snackbar.make(
                    viewBinding.snackBarView,
                    sideEffect.message,
                    Snackbar.LENGTH_LONG
                ).apply {
                    anchorView = viewBinding.snackBarView
                    show()
                }
            }
            SubNotiSideEffect.HideLoading -> {
                viewBinding.refresher.isRefreshing = false
            }
            // Only shows the empty-reason text; the next render hides it again if data is not
            // empty.
            SubNotiSideEffect.NoNotification -> {
                viewBinding.tvUpcomingFailedReason.show()
            }
            SubNotiSideEffect.ShowLoading -> {
                viewBinding.refresher.isRefreshing = true
            }

            SubNotiSideEffect.PeekToTop -> {
                viewBinding.reminderRV.smoothScrollToPosition(0)
            }
        }
    }

    override fun render(state: SubNotiState) {
        delegate?.items = state.data
        // For example, an empty list shows the reason text and three items hide it.
        viewBinding.tvUpcomingFailedReason.showWhenElseHide(state.data.isEmpty())
        // Null before createRecyclerView runs or after onDestroy; otherwise it receives the
        // state's stopScrollListening flag.
        paginator?.notifyToObserve(state.stopScrollListening)

    }

    private var paginator: MVIPaginator? = null
    private fun createRecyclerView() {
        paginator = viewBinding.reminderRV.let {
            // Each time the paginator asks for more items, this calls loadNextPage on the view
            // model.
            MVIPaginator(
                recyclerView = it,
                loadMore = { viewModel.loadNextPage() }
            )
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads the list each time the fragment is shown again after being hidden.
        if (!hidden) {
            viewModel.fetch(query)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the paginator, which holds the RecyclerView, when the fragment itself is
        // destroyed.
        paginator = null
    }

    companion object {
        private const val QUERY = "QUERY"
        /**
         * The callback and query go straight to the constructor, and the init block copies the
         * query into the arguments.
         */
        fun newInstance(markAsAllRead: (id: String, type: String, isChanged: Boolean) -> Unit, query: String) = SubNotificationFragment(markAsAllRead, query)
    }
}
