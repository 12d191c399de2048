package org.bridedor.godtools.xml.model

import android.graphics.Color

/**
 * The colours a page, card or manifest sets for what it holds.
 */
interface Styles {
    val primaryColor: Int
    val primaryTextColor: Int
    val textColor: Int
}

/**
 * A missing style falls back to the manifest's default primary colour, white primary text and dark
 * grey body text.
 */
val Styles?.primaryColor: Int get() = this?.primaryColor ?: Manifest.DEFAULT_PRIMARY_COLOR
val Styles?.primaryTextColor: Int get() = this?.primaryTextColor ?: Color.WHITE
val Styles?.textColor: Int get() = this?.textColor ?: Color.DKGRAY
