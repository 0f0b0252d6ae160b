/*
 * Shows DMY entries as date_item rows, each showing its value text. addItems passes a list to an
 * AsyncListDiffer, which diffs it in the background with DMYDiffItemCallback and then applies the
 * changes to this adapter; counting and binding both read the differ's current list.
 */
package com.jalreren.core.ui.components.bottomsheets.datepicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.jalreren.core.R
import com.jalreren.core.databinding.DateItemBinding

class DateAdapter : RecyclerView.Adapter<DateAdapter.NumberViewHolder>() {

    private val differ = AsyncListDiffer(this, DMYDiffItemCallback)

    inner class NumberViewHolder(private val binding: DateItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(date: DMY) {
            binding.numText.text = date.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
        val binding = DataBindingUtil.inflate<DateItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.date_item, parent, false
        )
        return NumberViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    /**
     * Swaps in the whole list; until the diff finishes, getItemCount still reports the old list.
     */
    fun addItems(items: List<DMY>) {
        differ.submitList(items)
    }

}
