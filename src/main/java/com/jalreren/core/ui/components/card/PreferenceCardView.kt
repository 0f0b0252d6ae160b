/*
 * Builds a card by inflating a fixed layout into itself and filling its text and leading icon from
 * two styled attributes. Every constructor ends in the three-argument one, which inflates and
 * binds at once. The icon attribute must therefore resolve to a drawable at construction.
 */
package com.jalreren.core.ui.components.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.card.MaterialCardView
import com.jalreren.core.R

class PreferenceCardView : MaterialCardView {

    /**
     * View.inflate is given this card as the parent, so it attaches the layout and returns the
     * card itself, not the layout's root.
     */
    private var view: View


    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        view = this.initializeView(context, attrs)
    }


    private fun initializeView(
        context: Context,
        attrs: AttributeSet?
    ) : View {
        val view = View.inflate(context, R.layout.card_view_for_preference, this)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.PreferenceCardView
        ).also { typedArray ->
            val string = typedArray.getString(R.styleable.PreferenceCardView_cardContent)
            // Throws during construction when leadIcon does not resolve. This includes the
            // one-argument constructor, which passes no attributes.
            val drawable = typedArray.getDrawable(R.styleable.PreferenceCardView_leadIcon)
                ?: throw IllegalStateException("Provide drawable res, That's what you need!")
            // A missing cardContent gives null, which leaves the text empty.
            view.findViewById<TextView>(R.id.content).text = string
            view.findViewById<ImageView>(R.id.imageView).setImageDrawable(drawable)
            typedArray.recycle()
        }
        return view
    }
}
