/*
 * Builds a header by inflating custom_toolbar into this layout. During construction it fills the
 * title from the participantName attribute of the ChatToolbar styleable. Setters then let callers
 * change the title and the back button's action.
 */
package com.jalreren.core.ui.components.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalreren.core.R

class DoctorSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * With this view as the root, the inflated children are attached here, and view refers to this
     * layout itself.
     */
    private val view: View = inflate(context, R.layout.custom_toolbar, this)

    init {
        val attrArray =
            context.obtainStyledAttributes(attrs, R.styleable.ChatToolbar)
        view.findViewById<TextView>(R.id.toolbarText)
            .text = attrArray.getString(R.styleable.ChatToolbar_participantName)
        attrArray.recycle()
    }

    fun setToolbarText(text: String) {
        view.findViewById<TextView>(R.id.toolbarText).text = text
    }

    fun setOnNavigationUpListener(onUp: () -> Unit) {
        view.findViewById<AppCompatImageView>(R.id.btnBack).setOnClickListener {
            onUp.invoke()
        }
    }
}
