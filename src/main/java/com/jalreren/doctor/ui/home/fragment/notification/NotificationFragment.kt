package com.jalreren.doctor.ui.home.fragment.notification

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.jalreren.base.viewbinding.ViewBindingFragment
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.FragmentNotificationBinding
import com.jalreren.doctor.ui.home.fragment.notification.sub.SubNotificationFragment
import com.jalreren.utils.NotificationType
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The notifications tab: one list page per notification type. A tapped unread item is marked read
 * on the server; successAction runs when that worked, errorAction when it failed.
 */
class NotificationFragment(
    private val errorAction: () -> Unit = {},
    private val successAction: () -> Unit = {},
    @LayoutRes override val layoutRes: Int = R.layout.fragment_notification
) : ViewBindingFragment<FragmentNotificationBinding>() {

    private val notificationViewModel: DoctorNotificationViewModel by viewModel()

    /**
     * Scoped to the activity, the same instance the list pages read the failed ids from.
     */
    private val sharedViewModel: NotificationSharedViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pagerAdapter = SectionsPagerAdapter(childFragmentManager)
        pagerAdapter.addFragment(
            SubNotificationFragment.newInstance(::markAsRead, NotificationType.APPOINTMENT),
            getString(R.string.doctor_appointments)
        )
        pagerAdapter.addFragment(
            SubNotificationFragment.newInstance(::markAsRead, NotificationType.MISSED_CALL),
            getString(R.string.doctor_missed_call)
        )
        viewBinding.pager.adapter = pagerAdapter
        // The tab labels come from getPageTitle, so this must follow setting the adapter.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.pager)
    }

    /**
     * isChanged is true when the item was unread; an item already read needs no call.
     */
    private fun markAsRead(id: String, type: String, isChanged: Boolean) {
        if (!isChanged) return
        notificationViewModel.markAsRead(
            id,
            onSuccess = { successAction() },
            onError = {
                errorAction()
                sharedViewModel.errorOnNotificationItemWithId.postValue(id)
            }
        )
    }

    /**
     * The two lists are parallel: addFragment keeps them the same length, so one position indexes
     * both.
     */
    private class SectionsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val fragments: MutableList<Fragment> = mutableListOf()
        private val titles: MutableList<String> = mutableListOf()

        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = fragments.size

        fun addFragment(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence = titles[position]
    }
}
