/*
 * Shows a three-column day, month and year picker as a Fragment. It inflates a data-bound layout
 * holding three RecyclerViews and gives each one its own DateAdapter and a DatePickerLayoutManager
 * with the same settings. It then subscribes to DatePickerViewModel through Orbit's observe, and
 * render pushes each PickerState into the three adapters. The binding exists only between
 * onCreateView and onDestroyView, so setUpAllRecyclerViews has to run inside that window, which it
 * does from onViewCreated.
 */
package com.jalreren.core.ui.components.bottomsheets.datepicker

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.jalreren.core.R
import com.jalreren.core.databinding.DateItemBinding
import com.jalreren.core.databinding.DatePickerLayoutBinding
import com.jalreren.core.ui.components.recyclerview.layoutmanager.DatePickerLayoutManager
import org.orbitmvi.orbit.viewmodel.observe

internal class DatePickerBottomSheet : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every !! in this class relies on being
     * called inside that window.
     */
    private var binding: DatePickerLayoutBinding? = null
    /**
     * viewModels() scopes the view model to this fragment, so its state outlives a recreated view
     * but not the fragment itself.
     */
    private val viewModel: DatePickerViewModel by viewModels()
    /**
     * One adapter per column, held as fields so they outlive any single view.
     */
    private val dateAdapter = DateAdapter()
    private val yearAdapter = DateAdapter()
    private val monthAdapter = DateAdapter()

    private val dateDelegate = AsyncListDifferDelegationAdapter(DMYDiffItemCallback, dateItem())
    private val monthDelegate = AsyncListDifferDelegationAdapter(DMYDiffItemCallback, dateItem())
    private val yearDelegate = AsyncListDifferDelegationAdapter(DMYDiffItemCallback, dateItem())
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<DatePickerLayoutBinding?>(
            inflater,
            R.layout.date_picker_layout,
            container,
            false
        )
        // binding was assigned on the line above, so the !! cannot fail here.
        return binding!!.root
    }

    override fun onDestroyView() {
        // The adapters are fields that outlive the view, so they are detached here to stop them
        // staying tied to the destroyed RecyclerViews.
        binding?.let {
            it.dateRV.adapter = null
            it.monthRV.adapter = null
            it.yearRV.adapter = null
        }
        // Cleared before super so nothing in this fragment reaches the old view afterwards.
        binding = null
        super.onDestroyView()
    }

    /**
     * Builds a row delegate for DMY items: it inflates date_item through data binding without
     * attaching it to the parent, accepts any item that is a DMY, and on bind writes item.value
     * into numText.
     */
    private fun dateItem(): AdapterDelegate<List<DMY>> {
        return adapterDelegateViewBinding<DMY, DMY, DateItemBinding>(
            { inflater, root ->
                val binding =
                    DataBindingUtil.inflate<DateItemBinding>(
                        inflater,
                        R.layout.date_item,
                        root,
                        false
                    );
                binding
            },
            { item, _, _ ->
                item is DMY
            },
            block = {

                bind {
                    binding.numText.text = item.value
                }
            },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) },
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpAllRecyclerViews()
        // Orbit ties collection to viewLifecycleOwner, so it stops when the view is destroyed; it
        // runs after setup so the first state reaches adapters already attached to their
        // RecyclerViews.
        viewModel.observe(viewLifecycleOwner, ::render, ::handleSideEffect)
    }

    /**
     * Runs on every state emission and feeds months, years and days to their matching adapters.
     */
    private fun render(state: PickerState) {
        monthAdapter.addItems(state.months)
        yearAdapter.addItems(state.years)
        dateAdapter.addItems(state.days)
        Log.d("DatePicker__", "render: " + state.years +" And "+state.months)
    }

    private fun setUpAllRecyclerViews() {
        // For Day
        val dateRV: RecyclerView = binding!!.dateRV
        dateRV.adapter = dateAdapter
        // All three columns use the same arguments: three visible items, scale 0.3f and alpha on.
        // Changing one call alone would make that column look different from the other two.
        val dateLayoutManager = DatePickerLayoutManager(
            dateRV.getContext(),
            dateRV,
            false,
            visibleItemCount = 3,
            scale = 0.3f,
            isAlpha = true
        )
        dateLayoutManager.setOnNumberSelectedListener(object :
            DatePickerLayoutManager.OnNumberSelectedListener {
            override fun onNumberSelected(view: View?, position: Int) {
            }
        })

        dateRV.layoutManager = dateLayoutManager

        // Month
        val monthRV: RecyclerView = binding!!.monthRV
        monthRV.adapter = monthAdapter
        val monthLayoutManager = DatePickerLayoutManager(
            monthRV.getContext(),
            monthRV,
            false,
            visibleItemCount = 3,
            scale = 0.3f,
            isAlpha = true
        )
        monthLayoutManager.setOnNumberSelectedListener(object :
            DatePickerLayoutManager.OnNumberSelectedListener {
            override fun onNumberSelected(view: View?, position: Int) {
            }
        })
        monthRV.layoutManager = monthLayoutManager

        // For Year
        val yearRV: RecyclerView = binding!!.yearRV
        yearRV.adapter = yearAdapter
        val yearLayoutManager = DatePickerLayoutManager(
            yearRV.getContext(),
            yearRV,
            false,
            visibleItemCount = 3,
            scale = 0.3f,
            isAlpha = true
        )
        yearLayoutManager.setOnNumberSelectedListener(object :
            DatePickerLayoutManager.OnNumberSelectedListener {
            override fun onNumberSelected(view: View?, position: Int) {
            }
        })

        yearRV.layoutManager = yearLayoutManager


    }


    /**
     * Receives side effects from the same observe call; no effect is acted on here.
     */
    private fun handleSideEffect(sideEffect: PickerSideEffect) {
    }


}
