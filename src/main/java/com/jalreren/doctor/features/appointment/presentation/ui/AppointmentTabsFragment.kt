/*
 * Hosts three SubAppointmentFragment pages (Ongoing, Completed, Cancelled) in a ViewPager tied to
 * a tab strip, and only accepts HomeActivity as host. onViewCreated builds the three pages, each
 * with a different query, then hands them to setupViewPager, which must run after all three fields
 * are set. Each page gets the same two callbacks, which switch the pager to page 2 or page 1 by
 * index and re-trigger that page's lifecycle hook. Those indices rely on the order the pages are
 * added to SectionsPagerAdapter. Showing this fragment again after it was hidden re-triggers the
 * Ongoing page.
 */
package com.jalreren.doctor.features.appointment.presentation.ui

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jalreren.base.viewbinding.ViewBindingFragment
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.FragmentAppointmentTabsBinding
import com.jalreren.doctor.features.appointment.sub_appointment.SubAppointmentFragment
import com.jalreren.doctor.ui.home.HomeActivity
import com.jalreren.extensions.changeFont
import com.jalreren.extensions.triggerLifeCycleCall
import com.jalreren.utils.FragmentLifecycle
import timber.log.Timber

class AppointmentTabsFragment(private val markBottomTabAsSelected: () -> Unit = {},
                              @LayoutRes override val layoutRes: Int = R.layout.fragment_appointment_tabs
):ViewBindingFragment<FragmentAppointmentTabsBinding>(){
    init {
        Timber.d("Success")
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fail fast on the wrong host so the error surfaces at attach time.
        if (context !is HomeActivity) {
            throw IllegalStateException("AppointmentTabsFragment can be attached only from HomeActivity")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //need have to mark this as selected fragment on bottom tab
        markBottomTabAsSelected()
        // The callbacks capture the fields, not the instances, so they read cancelledFragment and
        // completeFragment at call time, after all three are assigned.
        onGoingFragment = SubAppointmentFragment.newInstance(query = "2", {
            //go to cancelled tab
            viewBinding.pager.currentItem = 2
            //refresh cancelled tab
            (cancelledFragment as FragmentLifecycle).triggerLifeCycleCall()
        }, {
            //go to completed tab
            viewBinding.pager.currentItem = 1
            //refresh completed tab
            (completeFragment as FragmentLifecycle).triggerLifeCycleCall()
        })

        completeFragment = SubAppointmentFragment.newInstance(query = "5", {
            //go to cancelled tab
            viewBinding.pager.currentItem = 2
            //refresh cancelled tab
            (cancelledFragment as FragmentLifecycle).triggerLifeCycleCall()
        }, {
            //go to completed tab
            viewBinding.pager.currentItem = 1
            //refresh completed tab
            (completeFragment as FragmentLifecycle).triggerLifeCycleCall()
        }
        )

        cancelledFragment = SubAppointmentFragment.newInstance(query = "6,7,4,3", {
            //go to cancelled tab
            viewBinding.pager.currentItem = 2
            //refresh cancelled tab
            (cancelledFragment as FragmentLifecycle).triggerLifeCycleCall()
        }, {
            //go to completed tab
            viewBinding.pager.currentItem = 1
            //refresh completed tab
            (completeFragment as FragmentLifecycle).triggerLifeCycleCall()
        })

        // The tab titles come from the adapter's getPageTitle, so the adapter must be set before
        // the tabs are linked.
        setupViewPager(viewBinding.pager)
        viewBinding.tabLayout.setupWithViewPager(viewBinding.pager)
        viewBinding.tabLayout.changeFont(Typeface.createFromAsset(context?.assets, "fonts/medium.ttf"))


    }

    private var onGoingFragment:SubAppointmentFragment?=null
    private var completeFragment:SubAppointmentFragment?=null
    private var cancelledFragment:SubAppointmentFragment?=null
    private var pagerAdapter:SectionsPagerAdapter?=null

    private fun setupViewPager(viewPager: ViewPager) {
        // With this behavior, only the visible page is resumed; the other pages stay at most
        // started.
        pagerAdapter = SectionsPagerAdapter(childFragmentManager,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        // Add order fixes the page indices Ongoing 0, Completed 1, Cancelled 2, which the
        // callbacks' currentItem values depend on; `!!` throws if called before the fields are
        // set.
        pagerAdapter?.addFragment(onGoingFragment!!, "Ongoing")
        pagerAdapter?.addFragment(completeFragment!!, "Completed")
        pagerAdapter?.addFragment(cancelledFragment!!, "Cancelled")
        viewPager.adapter = pagerAdapter
        // With only three pages, a limit of 3 keeps every page instantiated instead of destroying
        // the off-screen ones.
        viewPager.offscreenPageLimit = 3
    }

    // Keeps fragments and titles in two parallel lists filled together by addFragment, so one
    // position indexes both.
    private class SectionsPagerAdapter(fm: FragmentManager,behavior: Int) : FragmentPagerAdapter(fm,behavior) {
        private val mFragmentList: MutableList<Fragment> = mutableListOf()
        private val mFragmentTitleList: MutableList<String> = mutableListOf()
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            // If the view was never created, onGoingFragment is null, so the cast throws; the
            // catch only logs it.
            try {
                (onGoingFragment as FragmentLifecycle).triggerLifeCycleCall()
            }catch (t:Throwable) {
                Timber.d(t)
            }
        }
    }


}
