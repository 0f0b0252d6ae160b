// Stand-in for AutoImageSlider's SliderViewAdapter (not served): the page adapter that a SliderView shows.
package com.smarteist.autoimageslider

import android.view.View
import android.view.ViewGroup

/** Subclasses create and bind one holder per page; notifyDataSetChanged makes attached SliderViews rebuild. */
abstract class SliderViewAdapter<VH : SliderViewAdapter.ViewHolder> {

    private val observers = mutableListOf<() -> Unit>()

    abstract fun getCount(): Int

    abstract fun onCreateViewHolder(parent: ViewGroup): VH

    abstract fun onBindViewHolder(viewHolder: VH, position: Int)

    fun notifyDataSetChanged() {
        observers.toList().forEach { it() }
    }

    internal fun registerObserver(observer: () -> Unit) {
        observers += observer
    }

    internal fun unregisterObserver(observer: () -> Unit) {
        observers -= observer
    }

    /** Holds one page's view. */
    open class ViewHolder(val itemView: View)
}
