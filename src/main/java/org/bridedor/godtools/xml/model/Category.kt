package org.bridedor.godtools.xml.model

/**
 * A category of an article tool: its label and banner; the articles tagged with its id belong to
 * it.
 */
class Category internal constructor(parent: Manifest, val id: String) : Base(parent) {
    var label: Text? = null
        internal set
    internal var bannerName: String? = null

    /**
     * Null when there is no banner name or the manifest has no resource by that name.
     */
    val banner: Resource? get() = getResource(bannerName)
}

/**
 * The text colour of [styles], the default one without styles.
 */
fun getTextColor(styles: Styles?): Int = styles.textColor
