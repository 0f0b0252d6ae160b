/*
 * A view whose only job is to paint the divider color under its bounds, styled once when
 * constructed from code or XML.
 */
package com.jalreren.core.ui.components.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jalreren.core.R

class Divider @JvmOverloads constructor(context : Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context, attrs, defStyleAttr){

    init {
        drawALine()
    }

    private fun drawALine(){
        setBackgroundColor(ContextCompat.getColor(context, R.color.divider_color))
        // When inflated from XML or added with explicit params, the parent's layout params replace
        // these.
        layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
    }
}
