/*
 * Sets a font on a Material button from two styled attributes, choosing one when the device
 * locale's language is "en" and the other when it is "my". The init block reads both attribute
 * values. considerFontFamily turns each value into an asset path, and setFontFamily loads that
 * file into a Typeface or reuses one already loaded. The cache sits in the companion object, so
 * all instances in the process share it. For any other language no typeface is set and the button
 * keeps its styled default.
 */
package com.jalreren.core.ui.components.buttons

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import com.google.android.material.button.MaterialButton
import com.jalreren.core.R

class BilingualMaterialButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleDef: Int = 0
) : MaterialButton(context, attributeSet, styleDef) {

    companion object {
        private const val EN = "en"
        private const val MM = "my"
        /**
         * Keyed by asset path and created by the first constructed button. Entries are never
         * removed, so each font file is read from assets once and then reused.
         */
        private var mTypeFaces: HashMap<String, Typeface>? = null
    }


    init {
        if (mTypeFaces == null) {
            mTypeFaces = HashMap()
        }
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.BilingualMaterialButton
        ).also {
            // Both values are -1 when the attribute is absent, and considerFontFamily maps -1 to
            // the regular font like any unlisted value.
            val enFont = it.getInt(R.styleable.BilingualMaterialButton_buttonFontForEnglish, -1)
            val mmFont = it.getInt(R.styleable.BilingualMaterialButton_buttonFontForBurmese, -1)
            val locale = currentLocale().substringBefore('_')
            // Matches the language part of the locale string, so "my" or "en" set a font with or
            // without a region such as "en_US".
            when (locale) {
                MM -> setFontFamily(considerFontFamily(mmFont))
                EN -> setFontFamily(considerFontFamily(enFont))
            }
            // Both values are read before this point, so recycling here is safe for the rest of
            // the block.
            it.recycle()
        }
    }


    private fun setFontFamily(fontRes: String) {
        val hasCached = mTypeFaces?.containsKey(fontRes)!!
        val typeface: Typeface?
        if (hasCached) {
            typeface = mTypeFaces?.get(fontRes)
        } else {
            typeface = Typeface.createFromAsset(context.assets, fontRes)
            mTypeFaces!![fontRes] = typeface!!
        }
        setTypeface(typeface)
    }

    private fun currentLocale(): String {
        return context.resources.configuration.locale.toString()
    }

    /**
     * Unknown values, including the -1 default, fall through to the regular font rather than
     * failing.
     */
    private fun considerFontFamily(value: Int): String {
        return when(value) {
            0 -> "fonts/regular.ttf"
            1 -> "fonts/bold.ttf"
            2 -> "fonts/black.ttf"
            3 -> "fonts/pyidaungsu_regular.ttf"
            4 -> "fonts/pyidaungsu_bold.ttf"
            5 -> "fonts/medium.ttf"
            else -> "fonts/regular.ttf"
        }
    }


}
