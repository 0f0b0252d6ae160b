/*
 * Applies one asset typeface to every item label of a Material bottom navigation bar, choosing the
 * English or Burmese font from XML attributes by the device language. The constructor reads both
 * font attributes, maps the chosen number to an asset path, and then setFontFamily loads that
 * typeface or reuses it from the shared companion map. It then writes the typeface into each
 * item's small and large label by walking the menu's view tree.
 */
package com.jalreren.core.ui.components.bottomnavigation

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.internal.BaselineLayout
import com.jalreren.core.R
import com.jalreren.core.common.currentLocale

//bottom navigation whose item labels use an English or Burmese font depending on the locale

class BilingualBottomNavigation @JvmOverloads constructor
    (context: Context, attributeSet: AttributeSet? = null, styleDef: Int = 0) :
    BottomNavigationView(context, attributeSet, styleDef) {

    //typefaces cached by asset path
    companion object {
        private const val MM = "my"
        private const val EN = "en"
        /**
         * Shared by all instances in the process and created in the first init, so each asset path
         * is loaded from disk only once.
         */
        private var typeFaces: HashMap<String, Typeface>? = null
    }

    init {
        if (typeFaces == null) {
            typeFaces = hashMapOf()
        }

        //read from attrs and language
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.BilingualBottomNavigation)
        val fontEn = attributes.getInt(R.styleable.BilingualBottomNavigation_itemFontForEnglish, -1)
        val fontMm = attributes.getInt(R.styleable.BilingualBottomNavigation_itemFontForBurmese, -1)

        // Both attributes default to -1 when absent, so a missing one fails construction even when
        // the current locale would never use it.
        if (fontMm == -1 || fontEn == -1) {
            throw IllegalStateException("Provide both english and burmese typeface")
        }

        val currentLocale = context.currentLocale().substringBefore('_')

        // Only the language part of the locale string is compared, so "en_US" matches "en" and
        // "my_MM" matches "my"; any other language leaves the default item typeface.
        when (currentLocale) {
            MM -> {
                setFontFamily(considerFontFamily(fontMm))
            }
            EN -> {
                setFontFamily(considerFontFamily(fontEn))
            }
        }
        attributes.recycle()
    }

    private fun setFontFamily(fontRes: String) {
        val typeface: Typeface?
        if (typeFaces!!.containsKey(fontRes)) {
            typeface = typeFaces?.get(fontRes)

        } else {
            typeface = Typeface.createFromAsset(context.assets, fontRes)
            typeFaces!![fontRes] = typeface!!
        }

        affectsToAllItems(typeface!!)
    }

    //reach out to every bottom navigation item
    private fun affectsToAllItems(typeface: Typeface) {

        try {
            // Assumes the menu view is child 0 and each item keeps its labels in child 1, small
            // then large; any other layout throws, the empty catch swallows it, and the remaining
            // labels keep their old font.
            val menuView = getChildAt(0) as BottomNavigationMenuView
            val itemsCount = menuView.childCount
            if (itemsCount >= 0) {
                for (index in 0 until itemsCount) {
                    val item = menuView.getChildAt(index) as BottomNavigationItemView
                    val labelGroup = item.getChildAt(1) as BaselineLayout
                    val smallLabel = labelGroup.getChildAt(0) as TextView
                    val largeLabel = labelGroup.getChildAt(1) as TextView
                    smallLabel.typeface = typeface
                    largeLabel.typeface = typeface
                }
            }

        } catch (_: Throwable) {

        }
    }

    //reach out asset resources within this project
    private fun considerFontFamily(fontFamily: Int): String {
        // Unknown values, including 0, fall back to the regular font; for example, 3 gives
        // fonts/pyidaungsu_regular.ttf.
        return when (fontFamily) {
            1 -> "fonts/bold.ttf"
            2 -> "fonts/black.ttf"
            3 -> "fonts/pyidaungsu_regular.ttf"
            4 -> "fonts/pyidaungsu_bold.ttf"
            5 -> "fonts/medium.ttf"
            else -> "fonts/regular.ttf"
        }
    }
}
