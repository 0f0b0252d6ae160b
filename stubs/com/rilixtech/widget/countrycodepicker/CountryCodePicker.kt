// Stand-in for CountryCodePicker (not served): a TextView showing the selected calling code, fixed at Myanmar (+95).
package com.rilixtech.widget.countrycodepicker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** No country list is offered; the selection is always Myanmar. */
class CountryCodePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val selectedCountryCode = "95"

    /** The calling code with a leading plus, e.g. "+95". */
    val selectedCountryCodeWithPlus: String
        get() = "+$selectedCountryCode"

    init {
        gravity = Gravity.CENTER_VERTICAL
        text = selectedCountryCodeWithPlus
    }
}
