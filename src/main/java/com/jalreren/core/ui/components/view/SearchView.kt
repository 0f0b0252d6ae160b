/*
 * Wraps the search_view layout in a ConstraintLayout and lets callers handle clicks on its search
 * button; the layout is inflated once in the constructor, before any listener can be set.
 */
package com.jalreren.core.ui.components.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.jalreren.core.R

class SearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {
    private val view: View

    init {
        // With this as the root, the layout's children are attached here and the call returns this
        // view itself, so later lookups search those children.
        val v = inflate(context, R.layout.search_view, this)
        view = v
    }

    fun setOnSearchClickListener(onClick : (View) -> Unit){
        view.findViewById<MaterialCardView>(R.id.searchBtn).setOnClickListener(onClick)
    }

    fun setOnContactClickListener(onClick : (View) -> Unit){

    }
}
