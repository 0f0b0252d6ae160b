package com.jalreren.doctor.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.jalreren.base.ClickCallbackListener

/**
 * One row layout for every item. The layout must declare the data-binding variables dto and
 * callback, which each row receives through setVariable.
 */
class GenericAdapter<T>(
    @LayoutRes private val layout: Int,
    private val listener: ClickCallbackListener<T>
) : RecyclerView.Adapter<GenericAdapter.ViewHolder>() {
    private val items = mutableListOf<T>()

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layout,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces every row with newItems, so an empty list clears the adapter.
     */
    fun addItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setVariable(BR_DTO, items[position])
        holder.binding.setVariable(BR_CALLBACK, listener)
        holder.binding.executePendingBindings()
    }

    private companion object {
        // Variable ids of dto and callback as the doctor row bindings number them (there is no
        // doctor BR class).
        const val BR_DTO = 5
        const val BR_CALLBACK = 2
    }
}
