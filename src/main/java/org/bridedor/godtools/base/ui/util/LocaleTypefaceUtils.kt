package org.bridedor.godtools.base.ui.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import java.util.Locale

/**
 * Typefaces for languages whose script the default typeface does not cover. No bundled language
 * needs one, so every language uses the default typeface.
 */
object LocaleTypefaceUtils {
    /**
     * Keyed by the locale's language code.
     */
    private val TYPEFACES = emptyMap<String, Typeface>()

    @Suppress("UNUSED_PARAMETER")
    fun getTypeface(context: Context, locale: Locale?): Typeface? = locale?.let { TYPEFACES[it.language] }

    fun applyTypefaceSpan(text: CharSequence, typeface: Typeface?): CharSequence {
        // A null typeface returns the same text, unspanned.
        if (typeface == null) return text
        // The span covers the whole text, inclusive at both ends, so text inserted at either edge
        // takes the typeface too.
        return SpannableString(text).apply { setSpan(TypefaceSpan(typeface), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) }
    }
}
