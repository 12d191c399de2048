package org.bridedor.godtools.xml.model.lesson

import org.bridedor.godtools.base.model.Event
import org.bridedor.godtools.xml.model.Base
import org.bridedor.godtools.xml.model.Content
import org.bridedor.godtools.xml.model.Manifest
import org.bridedor.godtools.xml.model.Parent

/**
 * One page of a lesson: its content, and the events that bring it up.
 */
class LessonPage internal constructor(override val manifest: Manifest, val position: Int) : Base(manifest), Parent {
    /**
     * Until set from the content, the id comes from the position: position 2 gives "page-2".
     */
    var id: String = "page-$position"
        internal set
    var listeners: Set<Event.Id> = emptySet()
        internal set
    override var content: List<Content> = emptyList()
        internal set
}
