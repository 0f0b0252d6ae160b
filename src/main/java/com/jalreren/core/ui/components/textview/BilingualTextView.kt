package com.jalreren.core.ui.components.textview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.jalreren.core.R
import java.util.HashMap

/**
 * Subclass of [TextView] that can handle localization.
 * This class basically works with regular font attribute that you specify in xml of calling layout.
 * If the current locale is myanmar, it takes fontForBurmese or [regular] if the attribute is missing.
 * If the current locale is english, it takes fontForEnglish or [regular] if the attribute is missing.
 *
 * Sample usage:
 * <BilingualTextView
 * fontForEnglish="0"
 * fontForBurmese="3"
 * android:layout_width="wrap_content"
 * android:layout_height="wrap_content">
 *
*/


class BilingualTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleDef: Int = 0
) : AppCompatTextView(context, attributeSet, styleDef) {

    companion object {
        /**
         * Shared by every instance and keyed by asset path, so each font file is read from assets
         * at most once per process.
         */
        private var mTypeFaces: HashMap<String, Typeface>? = null
        private const val MM = "my"
        private const val EN = "en"
    }

    init {
        if (mTypeFaces == null) {
            mTypeFaces = HashMap()
        }
        val attrArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.BilingualTextView)

        // fontForEnglish = 0:regular, 1:bold, 2:black, 5:medium
        val englishFontCode =
            attrArray.getInt(R.styleable.BilingualTextView_fontForEnglish, -1)

        // fontForBurmese = 3:regular, 4:bold
        val burmaFontCode = attrArray.getInt(R.styleable.BilingualTextView_fontForBurmese, -1)
        // Only the language part of the locale string is compared, so "en_US" matches "en"
        // and "my_MM" matches "my".
        val locale = this.currentLocale().substringBefore('_')

        when (locale) {
            MM -> setFontFamily(considerFontFamily(burmaFontCode))
            EN -> setFontFamily(considerFontFamily(englishFontCode))
        }
        attrArray.recycle()
    }

    /**
     * An optimized font setting method that takes font name as parameter.
     * If the font is loaded then get that instance else load into asset and then set.
     *
     * */
    private fun setFontFamily(fontRes: String) {
        // A cache hit reuses the stored instance. A miss loads the asset and stores it before
        // applying.
        val typeFace: Typeface? = if (mTypeFaces!!.containsKey(fontRes)) {
            mTypeFaces?.get(fontRes)
        } else {
            val loadedTypeface = Typeface.createFromAsset(context.assets, fontRes)
            // Stored only after createFromAsset returns, so a failed load caches nothing.
            mTypeFaces!![fontRes] = loadedTypeface
            loadedTypeface
        }
        this.typeface = typeFace
    }

    /**
     * Get current locale
     * */
    private fun currentLocale(): String {
        return this.context.resources.configuration.locale.toString()
    }

    /**
     * Returns which font to load
     * */
    private fun considerFontFamily(code: Int): String {
        // Any code outside 0–5, including the -1 default, falls back to regular.ttf. A Burmese
        // locale without fontForBurmese therefore gets the English regular font.
        return when (code) {
            0 -> "fonts/regular.ttf"  // english
            1 -> "fonts/bold.ttf"  // english
            2 -> "fonts/black.ttf"  // english
            3 -> "fonts/pyidaungsu_regular.ttf" // burmese
            4 -> "fonts/pyidaungsu_bold.ttf" // burmese
            5 -> "fonts/medium.ttf" // english
            else -> {  // english
                "fonts/regular.ttf"
            }
        }
    }

}
