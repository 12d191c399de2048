/*
 * Shows one lesson page as a ParentController over the page layout's content area. It inflates
 * that layout itself, and it hands every event that its child content raises to the Callbacks it
 * was built with, which is how a page reaches the screen that holds the pager.
 */
package org.bridedor.godtools.tool.lesson.ui.controller

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import org.bridedor.godtools.base.model.Event
import org.bridedor.godtools.base.tool.ui.controller.ParentController
import org.bridedor.godtools.base.tool.ui.controller.cache.UiControllerCache
import org.bridedor.godtools.tool.lesson.databinding.LessonPageBinding

/**
 * One lesson page: its content through the content controllers; the events its content sends go
 * to the [callbacks].
 */
class LessonPageController private constructor(
    binding: LessonPageBinding,
    override val lifecycleOwner: LifecycleOwner?,
    private val callbacks: Callbacks,
    cacheFactory: UiControllerCache.Factory,
) : ParentController(binding.root, null, binding.content, cacheFactory) {
    /**
     * Inflates the page layout in the group's context and passes the result to the private
     * constructor.
     */
    constructor(group: ViewGroup, lifecycleOwner: LifecycleOwner?, callbacks: Callbacks, cacheFactory: UiControllerCache.Factory) :
        this(LessonPageBinding.inflate(LayoutInflater.from(group.context), group), lifecycleOwner, callbacks, cacheFactory)

    /**
     * The cache factory is not a parameter here, so whatever implements this supplies it.
     */
    fun interface Factory {
        fun create(group: ViewGroup, lifecycleOwner: LifecycleOwner?, callbacks: Callbacks): LessonPageController
    }

    fun interface Callbacks {
        fun onEvent(event: Event)
    }

    /**
     * Events are not handled on the page; each one is passed straight to the callbacks.
     */
    override fun onEvent(event: Event) = callbacks.onEvent(event)
}
