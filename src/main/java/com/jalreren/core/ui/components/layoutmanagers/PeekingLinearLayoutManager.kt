/*
 * Sizes every child to 90% of the RecyclerView's padded extent along the scroll axis, so the next
 * item peeks in. Each of the three layout-param factories passes its result through
 * scaledLayoutParams. That method overwrites the width when horizontal or the height when
 * vertical, and keeps the other dimension from the parent class. The size is read when params are
 * generated, so it follows the current width or height at that moment.
 */
package com.jalreren.core.ui.components.layoutmanagers

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PeekingLinearLayoutManager : LinearLayoutManager {

    /**
     * For example, a horizontal width of 1000 with 20 start and end padding gives 960 of space, so
     * each child is 864 wide.
     */
    private val ratio = 0.9F

    @JvmOverloads
    constructor(context: Context?, orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false)
            : super(context, orientation, reverseLayout)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateLayoutParams(lp))
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateLayoutParams(c, attrs))
    }

    private fun scaledLayoutParams(layoutParams: RecyclerView.LayoutParams) =
        when (orientation) {
            HORIZONTAL -> {
                layoutParams.apply { width = (horizontalSpace * ratio).toInt() }
            }
            VERTICAL -> {
                layoutParams.apply { height = (verticalSpace * ratio).toInt() }
            }
            else -> {
                layoutParams
            }
        }


    /**
     * Both sizes are 0 before the RecyclerView has a size, so params generated then get a width or
     * height of 0.
     */
    private val horizontalSpace: Int
        get() = width - paddingStart - paddingEnd

    private val verticalSpace: Int
        get() = height - paddingTop - paddingBottom
}
