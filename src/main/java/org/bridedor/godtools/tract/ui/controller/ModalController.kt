/*
 * Binds a Modal model to a modal binding built elsewhere and catches the modal's dismiss events.
 * What dismissal does is left to whoever sets onDismiss. The layout reaches this controller
 * through setController.
 */
package org.bridedor.godtools.tract.ui.controller

import org.bridedor.godtools.base.model.Event
import org.bridedor.godtools.base.tool.ui.controller.BaseController
import org.bridedor.godtools.base.tool.ui.controller.ParentController
import org.bridedor.godtools.base.tool.ui.controller.cache.UiControllerCache
import org.bridedor.godtools.tract.databinding.TractContentModalBinding
import org.bridedor.godtools.xml.model.tract.Modal

/**
 * A modal of a tract page: its title and content. An event that the modal listens to for its
 * dismissal closes it through [onDismiss].
 */
class ModalController(
    private val binding: TractContentModalBinding,
    parent: BaseController?,
    cacheFactory: UiControllerCache.Factory,
) : ParentController(binding.root, parent, binding.content, cacheFactory) {
    fun interface Factory {
        fun create(binding: TractContentModalBinding, parent: BaseController?): ModalController
    }

    /**
     * Defaults to doing nothing, so a dismiss event with no handler set is simply swallowed.
     */
    var onDismiss: () -> Unit = {}

    init {
        binding.setController(this)
    }

    override fun onBind() {
        super.onBind()
        binding.setModal(model as? Modal)
        binding.executePendingBindings()
    }

    override fun onEvent(event: Event) {
        // Without a Modal model, every event is dropped and none is passed to the parent.
        val modal = model as? Modal ?: return
        if (event.ids.any { it in modal.dismissListeners }) onDismiss() else super.onEvent(event)
    }
}
