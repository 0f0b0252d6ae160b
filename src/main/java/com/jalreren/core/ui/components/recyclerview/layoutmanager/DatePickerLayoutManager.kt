/*
 * Works as a vertical wheel picker. It shows a fixed number of rows of equal size, snaps the
 * nearest row to the centre, and shrinks and optionally fades rows by their distance from the
 * centre. Measuring takes the first item's size and pads the RecyclerView so the first and last
 * items can reach the middle. Layout and each vertical scroll rescale the children, and when
 * scrolling stops the snapped row is reported to the listener. Padding is applied to the
 * RecyclerView given to the six-argument constructor.
 */
package com.jalreren.core.ui.components.recyclerview.layoutmanager

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class DatePickerLayoutManager : LinearLayoutManager {

    private var mItemHeight = 0
    private var mItemWidth = 0
    private var onNumberSelectedListener: OnNumberSelectedListener? = null
    /**
     * Stays at -1 with the three-argument constructor, which makes onMeasure use normal measuring
     * and add no padding.
     */
    private var mVisibleItemCount = -1
    private var mIsAlpha = true
    /**
     * Attached in onAttachedToWindow. It settles the row nearest the centre after a drag or fling.
     */
    private var linearSnapHelper: LinearSnapHelper? = LinearSnapHelper()
    private var mRecyclerView: RecyclerView? = null
    /**
     * This is the scale a row reaches at half the height from centre. It stays 0 with the
     * three-argument constructor, so rows at that distance shrink to nothing.
     */
    private var mScale = 0f


    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(
        context: Context,
        recyclerView: RecyclerView,
        reverseLayout: Boolean,
        visibleItemCount: Int,
        scale: Float,
        isAlpha: Boolean
    ) : super(context, VERTICAL, reverseLayout) {
        mVisibleItemCount = visibleItemCount
        mRecyclerView = recyclerView
        mIsAlpha = isAlpha
        mScale = scale
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        this.linearSnapHelper?.attachToRecyclerView(view)
    }

    override fun isAutoMeasureEnabled(): Boolean {
        // Turning auto-measure off makes RecyclerView call the onMeasure override below instead of
        // measuring through a layout pass.
        return false
    }

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        if (itemCount == 0 || mVisibleItemCount <= 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
        } else {
            // Only position 0 is measured, and every row is assumed to share its size.
            val view = recycler.getViewForPosition(0)
            measureChildWithMargins(view, widthSpec, heightSpec)
            mItemWidth = view.measuredWidth
            mItemHeight = view.measuredHeight
            // Integer math: 5 visible rows of 40 px give (5-1)/2*40 = 80 px of padding top and
            // bottom and a height of 200. Item 0 therefore rests in the middle row. With 4 rows
            // the padding is 40 and the height 160, so no row is centred.
            val padding = (mVisibleItemCount - 1) / 2 * mItemHeight
            // Lets rows draw into the padding, so the rows beside the first and last item stay
            // visible.
            mRecyclerView?.clipToPadding = false
            mRecyclerView?.setPadding(0, padding, 0, padding)
            // Width comes from the item alone, and widthSpec is ignored.
            setMeasuredDimension(mItemWidth, mItemHeight * mVisibleItemCount)
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        // Skips the pre-layout pass, where child positions are provisional.
        if (itemCount >= 0 && state?.isPreLayout!!.not()) {
            scaleVerticalChildView()
        }
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        // Scales are taken before this dy is applied, so they reflect the previous position until
        // the next scroll or layout.
        scaleVerticalChildView()
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    // Shrinks (and optionally fades) each child by its distance from the vertical center.
    private fun scaleVerticalChildView() = with(height / 2.0f) {
        var index = 0
        val childCount = childCount
        if (childCount > 0) {
            while (true) {
                val childView: View = getChildAt(index++)!!
                val f =
                    (getDecoratedTop(childView) + getDecoratedBottom(childView)) / 2.0f
                // `this` is half the height. Example: height 200 and mScale 0.5 give a half of
                // 100. A row centred at 150 is 50 away, so its scale is 1 - 0.5*50/100 = 0.75.
                // Distances of 100 or more clamp to 0.5.
                val scale = 1 + -1 * (1 - mScale) *
                        abs(this - f).coerceAtMost(this@with) / this@with
                childView.scaleX = scale
                childView.scaleY = scale
                if (mIsAlpha) {
                    childView.alpha = scale
                }
                if (index >= childCount) {
                    return@with
                }
            }
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // State 0 is the idle state. Reporting happens only after a listener is set.
        if (state == 0 && onNumberSelectedListener != null) {
            linearSnapHelper?.let {
                // Requires at least one laid-out child, since findSnapView returns null without
                // children.
                val cv: View = it.findSnapView(this)!!
                val prevSnapViewPos = getPosition(cv)
                onNumberSelectedListener?.onNumberSelected(cv, prevSnapViewPos)
            }
        }
    }

    /**
     * Returns the adapter position of the row the snap helper finds nearest the centre. As above,
     * children must be laid out.
     */
    fun currentPosition(): Int {
        return linearSnapHelper.let {
            val snappedView = it!!.findSnapView(this)
            getPosition(snappedView!!)
        }
    }

    fun setOnNumberSelectedListener(onNumberSelectedListener: OnNumberSelectedListener) {
        this.onNumberSelectedListener = onNumberSelectedListener
    }

    interface OnNumberSelectedListener {
        fun onNumberSelected(view: View?, position: Int)
    }
}
