/*
 * Holds a parsed button: its action type, style, label, target and events, plus a colour resolved
 * through the styles chain.
 */
package org.bridedor.godtools.xml.model

import org.bridedor.godtools.base.model.Event

class Button internal constructor(parent: Base) : Content(parent) {
    enum class Style { CONTAINED, OUTLINED }
    enum class Type { EVENT, URL }

    var type = Type.EVENT
        internal set
    var style = Style.CONTAINED
        internal set
    @JvmField var text: Text? = null
    var url: String? = null
        internal set
    var events: Set<Event.Id> = emptySet()
        internal set
    var analyticsEvents: List<AnalyticsEvent> = emptyList()
        internal set
    internal var color: Int? = null
}

/**
 * The button's own colour wins; otherwise the primary colour of its nearest Styles ancestor is
 * used.
 */
val Button?.buttonColor: Int get() = this?.color ?: getStylesParent(this).primaryColor
