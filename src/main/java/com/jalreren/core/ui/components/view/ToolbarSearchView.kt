/*
 * A card-style toolbar holding a text field and a back button, inflated once at construction.
 * Callers receive text edits through a coroutine flow and route the back button to their own
 * handler.
 */
package com.jalreren.core.ui.components.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.card.MaterialCardView
import com.jalreren.core.R
import com.jalreren.core.ui.utility.textChanges
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ToolbarSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): MaterialCardView(context, attrs, defStyleAttr) {
    private val view: View

    init {
        val v = inflate(context, R.layout.toolbar_search_view, this)
        view = v
    }

    /**
     * Each call launches a separate collector in scope that lives until scope is cancelled.
     */
    fun listenOn(scope: CoroutineScope, result : (String) -> Unit){
        // Blank queries are not passed on
        view.findViewById<EditText>(R.id.search_edt).textChanges()
            .filterNot { it.isNullOrBlank() }
            .onEach { result(it.toString()) }
            .launchIn(scope)
    }

    fun setOnNavigationUpListener(onUp : () -> Unit){
        // A later call replaces the earlier listener, since a view keeps only one click listener.
        view.findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            onUp()
        }
    }
}
