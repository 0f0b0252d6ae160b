package com.jalreren.core.ui.utility

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Registers itself on the RecyclerView when constructed. loadMore runs on every scroll callback
 * that meets the threshold, with no guard against repeat calls.
 */
class MVIPaginator(private val recyclerView: RecyclerView, private val loadMore: () -> Unit) :
    RecyclerView.OnScrollListener() {

    private var threshold = 6 // threshold at which loadMore will be triggered
    private var endWithAuto = false // when set, no more loading once the end of the list is reached

    init {
        recyclerView.addOnScrollListener(this)

    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        recyclerView.apply {
            // Only LinearLayoutManager and its subclasses are handled; any other layout manager
            // skips the check.
            val layoutManager = layoutManager ?: return

            val totalItemCount = layoutManager.itemCount
            val visibleItemCount = layoutManager.childCount
            val firstItemVisible = when (layoutManager) {
                is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                else -> return
            }

            // Once enabled, loading stops only when the sum exactly equals the item count.
            if (endWithAuto && visibleItemCount + firstItemVisible == totalItemCount) {
                return
            }

            // Example: 20 items, 5 children, first visible position 9 gives 5 + 9 + 6 = 20 >= 20,
            // so loadMore runs.
            if (visibleItemCount + firstItemVisible + threshold >= totalItemCount) {
                loadMore()
            }
        }
    }

    fun notifyToObserve(should: Boolean) {
        endWithAuto = should
    }
}
