/*
 * Header with a title and a subtitle, inflated from descriptive_toolbar into this layout. Both
 * texts come from the titleText and subtitleText XML attributes at construction and can be
 * replaced later through their setters. setOnNavigationUpListener wires the back button.
 */
package com.jalreren.core.ui.components.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalreren.core.R

class DescriptiveElevatedToolbar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val view: View = inflate(context, R.layout.descriptive_toolbar, this)

    init {
        // Attributes absent from the XML come back as null, leaving the matching TextView empty;
        // recycle must run after both reads.
        val attrArray =
                context.obtainStyledAttributes(attrs, R.styleable.DescriptiveElevatedToolbar)
        view.findViewById<TextView>(R.id.toolbarText)
                .text = attrArray.getString(R.styleable.DescriptiveElevatedToolbar_titleText)

        view.findViewById<TextView>(R.id.subtitleText)
                .text = attrArray.getString(R.styleable.DescriptiveElevatedToolbar_subtitleText)

        attrArray.recycle()
    }

    fun setToolbarText(text: String) {
        view.findViewById<TextView>(R.id.toolbarText).text = text
    }

    fun setSubtitleText(text: String) {
        view.findViewById<TextView>(R.id.subtitleText).text = text
    }

    fun setOnNavigationUpListener(onUp: () -> Unit) {
        // Setting a new listener replaces the earlier one.
        view.findViewById<AppCompatImageView>(R.id.btnBack).setOnClickListener {
            onUp.invoke()
        }
    }
}
