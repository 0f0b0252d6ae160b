/*
 * Shows a date timeline and the booking slots for the chosen day. The view model comes from the
 * hosting HomeActivity in onAttach, so it exists before onCreateView asks it for slots. Each slot
 * fetch first calls dateConvertToSlot to fill inputDate and then passes that text to getSlots, for
 * today on creation and again for every date the user picks. Results go to one shared SlotAdapter,
 * with an empty-text view shown in place of the list when a day has no slots.
 */
package com.jalreren.doctor.ui.home.fragment.schedule

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalreren.base.BaseFragment
import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.FragmentScheduleBinding
import com.jalreren.doctor.ds.dto.schedule.ScheduleDto
import com.jalreren.doctor.ui.home.HomeActivity
import com.jalreren.doctor.ui.home.HomeViewModel
import com.jalreren.doctor.ui.home.adapter.SlotAdapter
import com.jalreren.extensions.popFragment
import com.vivekkaushik.datepicker.OnDateSelectedListener

import java.util.Calendar
import java.util.Locale

class ScheduleFragment : BaseFragment() {
    /**
     * Holds the "yyyy-MM-dd" text built by dateConvertToSlot; it stays null until the first call,
     * so every getSlots(inputDate!!) must come after one.
     */
    private var inputDate: String? = null
    /**
     * Set in onAttach from HomeActivity; reading it before attach throws.
     */
    private lateinit var viewModel: HomeViewModel
    private val slotAdapter: SlotAdapter = SlotAdapter()
    /**
     * Taken when the fragment is created and used for both the timeline's start date and the first
     * slot query.
     */
    private val currentDate = Calendar.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentScheduleBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_schedule,
            container,
            false
        )
        // The layout binding and both display helpers use this same adapter instance.
        binding.slotadapter = slotAdapter
        binding.datePickerTimeline.setInitialDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(
            Calendar.DATE))
        binding.datePickerTimeline.setActiveDate(currentDate)
        binding.elevatedToolbar3.setOnNavigationUpListener { popFragment() }
        // Must run before the getSlots call below, since it fills inputDate; the Calendar month is
        // 0-based, which dateConvertToSlot expects.
        dateConvertToSlot(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE))

        // Observing with viewLifecycleOwner ties the update to the view's lifetime rather than the
        // fragment's.
        viewModel.getSlots(inputDate!!).observe(viewLifecycleOwner){
            showSlots(binding, this@ScheduleFragment, it)
        }

        binding.datePickerTimeline.setOnDateSelectedListener(object :  OnDateSelectedListener {
            override fun onDateSelected(year: Int, month: Int, day: Int, dayOfWeek:  Int) {
                // The month goes in exactly as the timeline reports it, and dateConvertToSlot adds
                // 1 to it just as it does for the Calendar month above.
                dateConvertToSlot(year, month, day)
                viewModel.getSlots(inputDate!!).observe(viewLifecycleOwner){
                    showSlotsDateSelected(binding, this@ScheduleFragment, it)
                }
            }

            // Disabled dates trigger no fetch, so the previously shown slots stay on screen.
            override fun onDisabledDateSelected(year: Int, month: Int, day: Int, dayOfWeek:  Int, isDisabled: Boolean) {}
            private fun showSlotsDateSelected(
                binding: FragmentScheduleBinding,
                fragment: ScheduleFragment,
                list: List<ScheduleDto>
            ) {
                // An empty list hides the RecyclerView and shows the empty text; otherwise the
                // views swap and the list is handed to the adapter.
                if (list.isEmpty()){
                    binding.slotListRc.visibility = View.GONE
                    binding.emptyTv.visibility = View.VISIBLE
                }else{
                    binding.emptyTv.visibility = View.GONE
                    binding.slotListRc.visibility = View.VISIBLE
                    fragment.slotAdapter.addItems(list)
                }
            }
        })
        return binding.root
    }

    private fun showSlots(
        binding: FragmentScheduleBinding,
        fragment: ScheduleFragment,
        list: List<ScheduleDto>
    ) {
        // Same toggle as the date-selected helper, used for the first, today-based fetch.
        if (list.isEmpty()){
            binding.slotListRc.visibility = View.GONE
            binding.emptyTv.visibility = View.VISIBLE
        }else{
            binding.emptyTv.visibility = View.GONE
            binding.slotListRc.visibility = View.VISIBLE
            fragment.slotAdapter.addItems(list)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a HomeActivity host is accepted; any other context throws, so attaching elsewhere
        // fails immediately.
        if (context is HomeActivity) {
            viewModel = context.viewModel
            return
        }
        throw Exception("HomeFragment Need to attach form home activity")

    }
    /**
     * Asks the view model for the schedule; its result is not observed in this fragment.
     */
    override fun loadData() {
        viewModel.getSchedule()
    }

    // Zero-pads single-digit months and days; month is 0-based, as in Calendar
    fun dateConvertToSlot(year: Int, month: Int, dateUnit: Int){
        // For example, 2026, 0 and 7 become "2026-01-07".
        inputDate = String.format(Locale.ENGLISH, "%d-%02d-%02d", year, month + 1, dateUnit)
    }
}
