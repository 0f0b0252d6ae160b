/*
 * Shows a list of user guides with pull-to-refresh and a shimmer placeholder. The view model sends
 * state, which `render` puts into the adapter. Side effects switch the flipper between the shimmer
 * page (child 0) and the list page (child 1). A refresh is asked for on resume, when the fragment
 * is shown again after being hidden, and on pull. Tapping a row pushes the detail screen for that
 * guide.
 */
package com.jalreren.doctor.ui.userguide.list

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.jalreren.base.mvi.ViewBindingMVIFragment
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.FragmentUserGuideListBinding
import com.jalreren.doctor.databinding.RowUserguideBinding
import com.jalreren.doctor.domain.models.userguide.UserGuideDomainModel
import com.jalreren.doctor.ui.userguide.detail.UserGuideDetailFragment
import com.jalreren.extensions.popFragment
import com.jalreren.extensions.pushFragment
import org.koin.android.ext.android.inject

class UserGuideListFragment(@LayoutRes override val layoutRes: Int = R.layout.fragment_user_guide_list) :
    ViewBindingMVIFragment<FragmentUserGuideListBinding, UserGuideListViewModel, UserGuideListState, UserGuideListSideEffect>() {

    /**
     * The differ compares each new list with the old one through UserGuideDiffItemCallback, so
     * only the rows that changed are redrawn.
     */
    private val delegate = AsyncListDifferDelegationAdapter(
        UserGuideDiffItemCallback,
        rowUserGuide(
            onClick = {
                pushFragment(UserGuideDetailFragment.newInstance(it))
            }
        )
    )

    override val viewModel by inject<UserGuideListViewModel>()

    override fun handleSideEffect(sideEffect: UserGuideListSideEffect) {
        when (sideEffect) {
            is UserGuideListSideEffect.ShowError -> {
                // The message is not shown here; the shimmer and refresh spinner stop, and the
                // flipper moves to the list page so the user can pull to refresh.
                viewBinding.shimmerLayout.stopShimmer()
                viewBinding.flipper.displayedChild = 1
                viewBinding.refresher.isRefreshing = false
            }
            // This does the same as ShowError but carries no message, for a load that succeeded.
            UserGuideListSideEffect.HideShimmer -> {
                viewBinding.shimmerLayout.stopShimmer()
                viewBinding.flipper.displayedChild = 1
                viewBinding.refresher.isRefreshing = false
            }
            // The refresh spinner is left alone here, so HideShimmer, ShowError or the next render
            // must stop it.
            UserGuideListSideEffect.ShowShimmer -> {
                viewBinding.shimmerLayout.startShimmer()
                viewBinding.flipper.displayedChild = 0
            }
        }
    }

    override fun render(state: UserGuideListState) {
        // An empty list clears every row but leaves the flipper where it is.
        delegate.items = state.data
        // This stops the spinner even when the list did not change.
        viewBinding.refresher.isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.elevatedToolbar4.setOnNavigationUpListener {
            popFragment()
        }
        viewBinding.guideRV
            .adapter = delegate
        viewBinding.refresher.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    /**
     * DataBindingUtil inflates the row so that `binding.data` can drive the layout's bound fields.
     */
    private fun rowUserGuide(onClick: (UserGuideDomainModel) -> Unit): AdapterDelegate<List<UserGuideDomainModel>> =
        adapterDelegateViewBinding<UserGuideDomainModel, UserGuideDomainModel, RowUserguideBinding>(
            { inflater, root -> DataBindingUtil.inflate(inflater, R.layout.row_userguide, root, false) }
        ) {
            bind {
                binding.data = item
                // Setting the listener on every bind replaces the old one, so a recycled row
                // reports the item it now shows.
                binding.root.setOnClickListener {
                    onClick(item)
                }
            }
        }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // After a show that follows a hide, onResume is not called again, so the refresh is asked
        // for here too.
        if (!hidden) {
            viewModel.refresh()
        }
    }
}
