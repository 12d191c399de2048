/*
 * Hands out controllers for content models, keyed by the model's exact runtime class. A released
 * controller of that class is reused before the matching factory is asked for a new one.
 */
package org.bridedor.godtools.base.tool.ui.controller.cache

import android.view.ViewGroup
import org.bridedor.godtools.base.tool.ui.controller.BaseController
import org.bridedor.godtools.xml.model.Base

/**
 * Makes the controllers of one container's content, by the content's class, and keeps released
 * ones for reuse.
 */
class UiControllerCache(
    private val group: ViewGroup,
    private val parent: BaseController,
    private val factories: Map<Class<out Base>, BaseController.Factory>,
) {
    fun interface Factory {
        fun create(group: ViewGroup, parent: BaseController): UiControllerCache
    }

    private val released = mutableMapOf<Class<out Base>, MutableList<BaseController>>()

    /**
     * Lookup is by exact class, so a model whose class has no factory of its own gets null.
     */
    fun acquire(model: Base): BaseController? =
        released[model.javaClass]?.removeLastOrNull() ?: factories[model.javaClass]?.create(group, parent)

    fun release(controller: BaseController) {
        // A controller with no model is dropped rather than kept; clearing the model runs its
        // onBind with null.
        val model = controller.model ?: return
        controller.model = null
        released.getOrPut(model.javaClass) { mutableListOf() } += controller
    }
}
