/*
 * Defines the node tree built from a manifest and the shared content types. Each node keeps its
 * parent, and lookups walk up that chain. The manifest property reaches the root, stylesParent
 * stops at the nearest ancestor that is a Styles, and resources come from the root's map. The
 * parser fills content nodes through internal setters, and containers expose their children
 * through Parent.
 */
package org.bridedor.godtools.xml.model

import android.text.TextUtils
import android.view.View
import org.bridedor.godtools.base.model.Event
import org.fenvivex.godtools.android.R

/**
 * A node of a manifest: the manifest itself, a page, or a piece of content. Styles and resources
 * come from the nearest node above that has them.
 */
abstract class Base internal constructor(private val parentNode: Base?) {
    /**
     * Recurses up to the root; a node without a parent must override this, as Manifest does, or
     * the !! throws.
     */
    open val manifest: Manifest get() = parentNode!!.manifest
    /**
     * The direct parent wins if it is a Styles; otherwise the search continues from the parent and
     * ends at null above the root.
     */
    open val stylesParent: Styles? get() = parentNode as? Styles ?: parentNode?.stylesParent

    /**
     * A null name gives null without touching the manifest, and an unknown name also gives null.
     */
    fun getResource(name: String?): Resource? = name?.let { manifest.resources[it] }
}

fun getStylesParent(base: Base?): Styles? = base?.stylesParent

/**
 * The layout direction of the manifest's language.
 */
fun getLayoutDirection(base: Base?): Int =
    base?.manifest?.locale?.let { TextUtils.getLayoutDirectionFromLocale(it) } ?: View.LAYOUT_DIRECTION_INHERIT

/**
 * name is the key in the manifest's resource map; localName is the file it refers to, and equals
 * name when the XML gives no src.
 */
class Resource(val name: String, val localName: String)

enum class ImageScaleType { FIT, FILL, FILL_X, FILL_Y }

class AnalyticsEvent(val action: String, val trigger: Trigger) {
    enum class Trigger { SELECTED, VISIBLE, CLICKED, DEFAULT }
}

abstract class Content internal constructor(parent: Base) : Base(parent)

/**
 * Content that holds more content.
 */
interface Parent {
    val content: List<Content>
}

class Paragraph internal constructor(parent: Base) : Content(parent), Parent {
    override var content: List<Content> = emptyList()
        internal set
}

class Text internal constructor(parent: Base, val text: String) : Content(parent) {
    var textColor: Int? = null
        internal set
    var textScale = 1.0f
        internal set
    var isBold = false
        internal set
    var startImageName: String? = null
        internal set
    var startImageSize = 40
        internal set
    var endImageName: String? = null
        internal set
    var endImageSize = 40
        internal set
}

/**
 * The text's own colour wins; otherwise the colour resolved from its nearest Styles ancestor is
 * used.
 */
val Text?.textColor: Int get() = this?.textColor ?: getStylesParent(this).textColor

class Image internal constructor(parent: Base, val resourceName: String?) : Content(parent) {
    var events: Set<Event.Id> = emptySet()
        internal set
}

class Link internal constructor(parent: Base) : Content(parent) {
    @JvmField var text: Text? = null
    @JvmField var events: Set<Event.Id> = emptySet()
    @JvmField var analyticsEvents: List<AnalyticsEvent> = emptyList()
}

/**
 * height is 0 when the XML gives none or a non-number, and mode is AUTO unless the XML says fixed.
 */
class Spacer internal constructor(parent: Base, val mode: Mode, val height: Int) : Content(parent) {
    enum class Mode { AUTO, FIXED }
}

class Tabs internal constructor(parent: Base) : Content(parent) {
    var tabs: List<Tab> = emptyList()
        internal set

    /**
     * position is the tab's index among the tab children, counted from zero as the parser reads
     * them.
     */
    class Tab internal constructor(val tabs: Tabs, val position: Int) : Base(tabs), Parent {
        var label: Text? = null
            internal set
        override var content: List<Content> = emptyList()
            internal set
    }
}

class Accordion internal constructor(parent: Base) : Content(parent) {
    var sections: List<Section> = emptyList()
        internal set

    /**
     * id comes from the XML, or from the section's order when absent, such as section-0 for the
     * first.
     */
    class Section internal constructor(val accordion: Accordion, val id: String) : Base(accordion), Parent {
        var header: Text? = null
            internal set
        override var content: List<Content> = emptyList()
            internal set
    }
}

class Animation internal constructor(parent: Base, val resourceName: String?) : Content(parent) {
    var loop = true
        internal set
    var autoPlay = true
        internal set
    var events: Set<Event.Id> = emptySet()
        internal set
}

class Video internal constructor(parent: Base, val videoId: String?) : Content(parent)

class Form internal constructor(parent: Base) : Content(parent), Parent {
    override var content: List<Content> = emptyList()
        internal set
}

class Input internal constructor(parent: Base, val name: String?) : Content(parent) {
    enum class Type { TEXT, EMAIL, PHONE, HIDDEN }

    /**
     * msgId is a string resource for the message; both errors shown here carry no literal text.
     */
    sealed class Error(val msgId: Int?, val msg: String?) {
        object Required : Error(R.string.tract_content_input_error_required, null)
        object InvalidEmail : Error(R.string.tract_content_input_error_invalid_email, null)
    }

    var type = Type.TEXT
        internal set
    var label: Text? = null
        internal set
    var placeholder: Text? = null
        internal set
    var isRequired = false
        internal set
    var value: String? = null
        internal set

    fun validateValue(value: String?): Error? = when {
        isRequired && value.isNullOrBlank() -> Error.Required
        type == Type.EMAIL && !value.isNullOrBlank() && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(value) ->
            Error.InvalidEmail
        else -> null
    }
}
