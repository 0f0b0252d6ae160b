/*
 * Single-title header built from the myanmar_text_toolbar layout, with its title seeded from the
 * toolbarTextMM attribute and open to change later. The back button runs whatever callback was
 * last set through setOnNavigationUpListener.
 */
package com.jalreren.core.ui.components.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalreren.core.R

class MyanmarTextToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val view: View = inflate(context, R.layout.myanmar_text_toolbar, this)

    init {
        // All reads from the TypedArray must finish before recycle hands it back; an unset
        // toolbarTextMM yields null and an empty title.
        val attrArray =
            context.obtainStyledAttributes(attrs, R.styleable.MyanmarTextToolbar)
        view.findViewById<TextView>(R.id.toolbarText)
            .text = attrArray.getString(R.styleable.MyanmarTextToolbar_toolbarTextMM)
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
