/*
 * Models one tract page and the parts it holds, each part keeping a reference to its page. Colours
 * resolve through a chain: a value the page sets itself wins, otherwise the manifest's value is
 * used; hero and card read the page's result, a card may override only its text colour and
 * background, and a modal ignores both with fixed colours. Card positions among visible cards are
 * computed from the page's card list on each read, and header and call to action find their tip by
 * id in the manifest.
 */
package org.bridedor.godtools.xml.model.tract

import android.view.Gravity
import org.bridedor.godtools.base.model.Event
import org.bridedor.godtools.xml.model.Base
import org.bridedor.godtools.xml.model.Content
import org.bridedor.godtools.xml.model.ImageScaleType
import org.bridedor.godtools.xml.model.Manifest
import org.bridedor.godtools.xml.model.Parent
import org.bridedor.godtools.xml.model.Resource
import org.bridedor.godtools.xml.model.Styles
import org.bridedor.godtools.xml.model.Text
import org.bridedor.godtools.xml.model.tips.Tip

/**
 * One page of a tract: header, hero, cards, modals and call to action.
 */
class TractPage internal constructor(override val manifest: Manifest, @JvmField val position: Int) : Base(manifest), Styles {
    /**
     * Until another id is set, page 3 gets the id "page-3".
     */
    var id: String = "page-$position"
        internal set
    /**
     * These stay null on a page that has no header, hero or call to action.
     */
    @JvmField var header: Header? = null
    @JvmField var hero: Hero? = null
    @JvmField var callToAction: CallToAction? = null
    var cards: List<Card> = emptyList()
        internal set
    var modals: List<Modal> = emptyList()
        internal set
    var listeners: Set<Event.Id> = emptySet()
        internal set
    @JvmField var backgroundColor = 0
    @JvmField var backgroundImageScaleType = ImageScaleType.FILL_X
    @JvmField var backgroundImageGravity = Gravity.CENTER
    internal var backgroundImageName: String? = null
    /**
     * A null override means the page inherits that colour from the manifest.
     */
    internal var _primaryColor: Int? = null
    internal var _primaryTextColor: Int? = null
    internal var _textColor: Int? = null
    internal var _cardBackgroundColor: Int? = null

    /**
     * The resource is looked up by name on each read rather than stored.
     */
    val backgroundImage: Resource? get() = getResource(backgroundImageName)
    /**
     * A card's own background falls back to this, which falls back in turn to the manifest's card
     * background.
     */
    val cardBackgroundColor get() = _cardBackgroundColor ?: manifest.cardBackgroundColor

    /**
     * A page that sets no primary colour reports the manifest's, so changing the manifest's colour
     * changes every such page.
     */
    override val primaryColor get() = _primaryColor ?: manifest.primaryColor
    override val primaryTextColor get() = _primaryTextColor ?: manifest.primaryTextColor
    override val textColor get() = _textColor ?: manifest.textColor
}

class Header internal constructor(@JvmField val page: TractPage) : Base(page) {
    @JvmField var number: Text? = null
    @JvmField var title: Text? = null
    @JvmField var _backgroundColor: Int? = null
    internal var tipId: String? = null

    /**
     * Looked up in the manifest on each call; an id with no matching tip there gives null.
     */
    fun getTip(): Tip? = manifest.tips[tipId]
}

class Hero internal constructor(@JvmField val page: TractPage) : Base(page), Styles, Parent {
    @JvmField var heading: Text? = null
    override var content: List<Content> = emptyList()
        internal set

    /**
     * The hero has no colours of its own: all three come from its page, and so from the manifest
     * when the page sets none.
     */
    override val primaryColor get() = page.primaryColor
    override val primaryTextColor get() = page.primaryTextColor
    override val textColor get() = page.textColor
}

class Card internal constructor(@JvmField val page: TractPage, val position: Int) : Base(page), Styles, Parent {
    /**
     * Until another id is set, the card at position 2 gets the id "card-2".
     */
    var id: String = "card-$position"
        internal set
    var label: Text? = null
        internal set
    override var content: List<Content> = emptyList()
        internal set
    var isHidden = false
        internal set
    var listeners: Set<Event.Id> = emptySet()
        internal set
    var dismissListeners: Set<Event.Id> = emptySet()
        internal set
    internal var _backgroundColor: Int? = null
    internal var _textColor: Int? = null

    /**
     * Two levels of fallback: the card's own colour, then the page's card background, then the
     * manifest's.
     */
    val backgroundColor get() = _backgroundColor ?: page.cardBackgroundColor
    /**
     * Counts only cards that are not hidden: with cards A, B (hidden) and C, C gives 1 and B gives
     * null, since indexOf returns -1 for it. The list is filtered again on each read.
     */
    val visiblePosition get() = page.cards.filter { !it.isHidden }.indexOf(this).takeIf { it >= 0 }
    /**
     * With cards A, B and C (hidden), B is the last visible card; on a page whose cards are all
     * hidden every card gives false.
     */
    val isLastVisibleCard get() = page.cards.lastOrNull { !it.isHidden } == this

    /**
     * Only the text colour can be set per card; the primary colours always come from the page.
     */
    override val primaryColor get() = page.primaryColor
    override val primaryTextColor get() = page.primaryTextColor
    override val textColor get() = _textColor ?: page.textColor
}

class Modal internal constructor(@JvmField val page: TractPage, val id: String) : Base(page), Styles, Parent {
    @JvmField var title: Text? = null
    override var content: List<Content> = emptyList()
        internal set
    var listeners: Set<Event.Id> = emptySet()
        internal set
    var dismissListeners: Set<Event.Id> = emptySet()
        internal set

    /**
     * Modals use fixed colours whatever the page or manifest sets: a transparent primary with
     * white text.
     */
    override val primaryColor get() = android.graphics.Color.TRANSPARENT
    override val primaryTextColor get() = android.graphics.Color.WHITE
    override val textColor get() = android.graphics.Color.WHITE
}

class CallToAction internal constructor(@JvmField val page: TractPage) : Base(page) {
    @JvmField var label: Text? = null
    @JvmField var events: Set<Event.Id> = emptySet()
    @JvmField var _controlColor: Int? = null
    internal var tipId: String? = null

    /**
     * Same lookup as the header's: a tip id with no tip in the manifest gives null.
     */
    fun getTip(): Tip? = manifest.tips[tipId]
}
