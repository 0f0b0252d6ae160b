package com.jalreren.core.ui.components.swiperefreshlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ScrollChildSwipeRefreshLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    /**
     * This method can be called to specify the child view that needs to scroll up. The child widget
     * can be `null` at any time.
     */
    var scrollUpChild: View? = null

    /**
     * With scrollUpChild set, pull-to-refresh waits until that child cannot scroll further up (-1
     * means upward). When it is null, the default check applies.
     */
    override fun canChildScrollUp(): Boolean {
        return scrollUpChild?.canScrollVertically(-1) ?: super.canChildScrollUp()
    }
}
