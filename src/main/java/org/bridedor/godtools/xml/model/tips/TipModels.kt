/*
 * Models a manifest's training tips. A Tip owns its ordered pages, and each TipPage finds its
 * place by comparing its position with the size of its tip's page list. InlineTip and other
 * holders keep only a tip id and look the Tip up in the manifest's tips on every call.
 */
package org.bridedor.godtools.xml.model.tips

import org.bridedor.godtools.xml.model.Base
import org.bridedor.godtools.xml.model.Content
import org.bridedor.godtools.xml.model.Manifest
import org.bridedor.godtools.xml.model.Parent

/**
 * A training tip of a manifest, with its pages.
 */
class Tip internal constructor(override val manifest: Manifest, val id: String) : Base(manifest) {
    enum class Type { ASK, CONSIDER, PREPARE, QUOTE, TIP }

    @JvmField var type = Type.TIP
    var pages: List<TipPage> = emptyList()
        internal set
}

class TipPage internal constructor(val tip: Tip, val position: Int) : Base(tip), Parent {
    override var content: List<Content> = emptyList()
        internal set

    /**
     * Positions count from zero, so in a tip with 3 pages the page at position 2 is the last one;
     * this reads the tip's list on each call, so it reflects whatever list the tip holds now.
     */
    fun isLastPage() = position == tip.pages.size - 1
}

/**
 * A tip shown inside a card.
 */
class InlineTip internal constructor(parent: Base, val tipId: String?) : Content(parent) {
    /**
     * The tip is looked up anew on each call, so an id the manifest has no tip for gives null.
     */
    fun getTip(): Tip? = manifest.tips[tipId]
}
