/*
 * Shows a single user guide that arrives in the fragment arguments. onViewCreated reads the
 * parcelable under EXTRA_KEY and passes it to the view model through sendData. render then binds
 * the guide from the state, loads its cover image with Glide and puts its title in the toolbar.
 * newInstance is the way to create it with a guide in place.
 */
package com.jalreren.doctor.ui.userguide.detail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.jalreren.base.mvi.ViewBindingMVIFragment
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.FragmentUserGuideDetailBinding
import com.jalreren.doctor.domain.models.userguide.UserGuideDomainModel
import com.jalreren.extensions.popFragment
import org.koin.android.ext.android.inject

class UserGuideDetailFragment(
    override val layoutRes: Int = R.layout.fragment_user_guide_detail,
) : ViewBindingMVIFragment<FragmentUserGuideDetailBinding, UserGuideDetailViewModel, UserGuideDetailState, UserGuideDetailSideEffect>() {

    override val viewModel: UserGuideDetailViewModel by inject()

    override fun render(state: UserGuideDetailState) {
        viewBinding.setData(state.guide)
        // The image and title are applied only when present, so the initial null-guide state
        // leaves the cover and toolbar untouched while setData still receives null.
        state.guide?.imageUrl?.let {
            Glide.with(viewBinding.coverImage)
                .load(it)
                .into(viewBinding.coverImage)
        }
        state.guide?.title?.let {
            viewBinding.toolbar.setToolbarText(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userGuide =
            arguments?.getParcelable<UserGuideDomainModel>(EXTRA_KEY)

        // If there are no arguments or no guide under EXTRA_KEY, sendData is never called and the
        // state keeps its null guide.
        userGuide?.let {
            viewModel.sendData(it)
        }

        viewBinding.toolbar.setOnNavigationUpListener {
            popFragment()
        }
    }

    override fun handleSideEffect(sideEffect: UserGuideDetailSideEffect) {}

    companion object {
        const val EXTRA_KEY = "guide_detail"
        /**
         * onViewCreated reads back this EXTRA_KEY entry, so a fragment built with the plain
         * constructor shows no guide.
         */
        fun newInstance(guide: UserGuideDomainModel) = UserGuideDetailFragment().apply {
            arguments = bundleOf(
                EXTRA_KEY to guide
            )
        }
    }
}
