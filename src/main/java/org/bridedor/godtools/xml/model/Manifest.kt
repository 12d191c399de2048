/*
 * Represents the root of a parsed tool translation, which is also the top of the styles chain.
 * Parsed values sit in underscore-prefixed or internal fields. The public getters and extension
 * properties supply defaults when the XML left a value out. Instances come from parse, which fills
 * the fields through ManifestParser.
 */
package org.bridedor.godtools.xml.model

import android.graphics.Color
import android.view.Gravity
import java.io.InputStream
import java.util.Locale
import org.bridedor.godtools.xml.model.lesson.LessonPage
import org.bridedor.godtools.xml.model.tips.Tip
import org.bridedor.godtools.xml.model.tract.TractPage

/**
 * A tool translation's manifest, as its manifest XML file and the page files it names describe it.
 */
class Manifest internal constructor() : Base(null), Styles {
    /**
     * Ends the upward search that Base.manifest performs from any node.
     */
    override val manifest get() = this
    /**
     * There are no styles above the root, so lookups that reach here stop.
     */
    override val stylesParent: Styles? get() = null

    var code: String? = null
        internal set
    @JvmField var locale: Locale? = null
    var type: String? = null
        internal set
    var title: String? = null
        internal set
    var categories: List<Category> = emptyList()
        internal set
    var tips: Map<String, Tip> = emptyMap()
        internal set
    var resources: Map<String, Resource> = emptyMap()
        internal set
    var aemImports: List<String> = emptyList()
        internal set
    var categoryLabelColor: Int? = null
        internal set
    internal var _backgroundColor: Int? = null
    @JvmField var tractPages: List<TractPage> = emptyList()
    var lessonPages: List<LessonPage> = emptyList()
        internal set
    @JvmField var backgroundImageScaleType = ImageScaleType.FILL
    @JvmField var backgroundImageGravity = Gravity.CENTER
    internal var backgroundImageName: String? = null
    internal var _primaryColor: Int? = null
    internal var _primaryTextColor: Int? = null
    internal var _textColor: Int? = null
    internal var _navBarColor: Int? = null
    internal var _navBarControlColor: Int? = null
    internal var _cardBackgroundColor: Int? = null

    val hasTips get() = tips.isNotEmpty()
    val backgroundImage: Resource? get() = getResource(backgroundImageName)
    val cardBackgroundColor get() = _cardBackgroundColor ?: Color.WHITE

    /**
     * The defaults apply only when the XML gave no colour: primary uses a fixed default, primary
     * text uses white, and text uses dark grey.
     */
    override val primaryColor get() = _primaryColor ?: DEFAULT_PRIMARY_COLOR
    override val primaryTextColor get() = _primaryTextColor ?: Color.WHITE
    override val textColor get() = _textColor ?: DEFAULT_TEXT_COLOR

    companion object {
        val DEFAULT_PRIMARY_COLOR = Color.rgb(59, 164, 219)
        val DEFAULT_TEXT_COLOR = Color.DKGRAY

        /**
         * Parses a manifest from [input]; [open] opens the other files of the translation (pages,
         * tips) by name.
         */
        fun parse(input: InputStream, open: (String) -> InputStream? = { null }): Manifest = ManifestParser(open).parse(input)
    }
}

/**
 * A null manifest and a missing colour both give white.
 */
val Manifest?.backgroundColor: Int get() = this?._backgroundColor ?: Color.WHITE
/**
 * With no nav bar colours set, the bar takes the primary and primary text colours resolved for the
 * manifest.
 */
val Manifest?.navBarColor: Int get() = this?._navBarColor ?: this.primaryColor
val Manifest?.navBarControlColor: Int get() = this?._navBarControlColor ?: this.primaryTextColor
