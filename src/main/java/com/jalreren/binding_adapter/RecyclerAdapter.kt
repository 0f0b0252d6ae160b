/*
 * Data-binding adapters that give a RecyclerView its layout manager, item animator and adapter in
 * one call from XML attributes, plus one that only adds a scroll listener. Each adapter method
 * builds a new layout manager and sets the adapter after it, so every rebinding resets the list's
 * layout. Orientation defaults to horizontal unless the attribute is explicitly true.
 */
package com.jalreren.binding_adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerAdapter {

    @JvmStatic
    @BindingAdapter(
        value = ["bindRecyclerAdapter", "isVerticalOrientation", "bindScrollListener"],
        requireAll = false
    )
    fun <T : RecyclerView.Adapter<*>> binRecyclerAdapter(
        rc: RecyclerView,
        viewAdapter: T,
        verticalOrientation: Boolean?,
        listener: RecyclerView.OnScrollListener?
    ) {

        // Null, false or an absent isVerticalOrientation all give a horizontal list.
        val orientationInt = if (verticalOrientation == true) {
            RecyclerView.VERTICAL
        } else {
            RecyclerView.HORIZONTAL
        }

        rc.layoutManager =
            LinearLayoutManager(rc.context, orientationInt, false)
        // Tells RecyclerView that item changes do not change its own size, so it can skip
        // measuring itself again when items change.
        rc.setHasFixedSize(true)
        rc.itemAnimator = DefaultItemAnimator()


        rc.adapter = viewAdapter

        // Each rebinding removes this listener before adding it, so it is registered only once.
        listener?.let {
            rc.removeOnScrollListener(it)
            rc.addOnScrollListener(it)
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["bindRecyclerGridAdapter", "isVerticalOrientation", "colonCount"],
        requireAll = false
    )
    fun <T : RecyclerView.Adapter<*>> bindRecyclerGridAdapter(
        rc: RecyclerView,
        viewAdapter: T,
        verticalOrientation: Boolean?,
        colonCount: Int?
    ) {

        val orientationInt = if (verticalOrientation == true) {
            RecyclerView.VERTICAL
        } else {
            RecyclerView.HORIZONTAL
        }

        // colonCount is the span count and defaults to 2 when null. For example, with no
        // colonCount and vertical true, items fill two columns.
        rc.layoutManager =
            GridLayoutManager(rc.context, colonCount ?: 2, orientationInt, false)
        rc.setHasFixedSize(true)
        rc.itemAnimator = DefaultItemAnimator()

        rc.adapter = viewAdapter
    }

    @JvmStatic
    @BindingAdapter("bindRecyclerViewScrollListener")
    fun bindRecyclerViewScrollListener(
        rc: RecyclerView,
        listener: RecyclerView.OnScrollListener
    ) {
        rc.addOnScrollListener(listener)
    }

    @JvmStatic
    @BindingAdapter("GridAdapter")
    fun <T : RecyclerView.Adapter<*>> gridAdapter(
        rc: RecyclerView,
        viewAdapter: T
    ) {
        // Always three vertical columns. No attribute changes the span or the orientation.
        rc.layoutManager =
            GridLayoutManager(rc.context, 3, RecyclerView.VERTICAL, false)
        rc.setHasFixedSize(true)
        rc.itemAnimator = DefaultItemAnimator()

        rc.adapter = viewAdapter
    }

}
