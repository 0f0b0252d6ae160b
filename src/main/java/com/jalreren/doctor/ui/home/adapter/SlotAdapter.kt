/*
 * Shows schedule entries in a RecyclerView, where each row is a data-bound layout whose views read
 * from the ScheduleDto set on its binding. Callers push data through addItems, and
 * onCreateViewHolder and onBindViewHolder then read rows from that same backing list.
 */
package com.jalreren.doctor.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.jalreren.doctor.R
import com.jalreren.doctor.databinding.RowScheduleItemsBinding
import com.jalreren.doctor.ds.dto.schedule.ScheduleDto

class SlotAdapter : RecyclerView.Adapter<SlotAdapter.ViewHolder>() {
    private val items = mutableListOf<ScheduleDto>()

    class ViewHolder(val binding: RowScheduleItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(dto: ScheduleDto) {
            binding.dto = dto
            // Applies the new dto at once, so a recycled row does not show the previous entry's
            // values until the next frame.
            binding.executePendingBindings()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val postItemBinding = DataBindingUtil.inflate<RowScheduleItemsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.row_schedule_items,
            parent,
            false
        )
        return ViewHolder(postItemBinding)
    }

    override fun getItemCount(): Int = items.size

    /**
     * A null list is ignored and the current rows stay, while an empty list clears them. Every
     * change redraws all rows because no diff is computed.
     */
    fun addItems(newItems: List<ScheduleDto>?) {
        newItems?.let {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
