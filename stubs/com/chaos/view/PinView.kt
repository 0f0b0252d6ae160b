// Stand-in for PinView (not served): a plain AppCompatEditText for the one-time code.
package com.chaos.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** Text, setText and text watchers are the EditText's own; no per-digit boxes are drawn. */
class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
