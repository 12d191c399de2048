/*
 * Assembles a PageController from a TractPageBinding and an optional lifecycle owner. It wires in
 * hero and card factories bound to the same ActivityCImpl, along with the singleton component's
 * dao() and settings().
 */
package org.bridedor.godtools

import androidx.lifecycle.LifecycleOwner
import org.bridedor.godtools.tract.databinding.TractPageBinding
import org.bridedor.godtools.tract.ui.controller.PageController

internal class PageControllerFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : PageController.Factory {
    override fun create(binding: TractPageBinding, lifecycleOwner: LifecycleOwner?): PageController {
        // The hero and card factories are new objects for each page, while dao() and settings()
        // are read from the singleton component on each call.
        return PageController(
            binding,
            lifecycleOwner,
            HeroControllerFactory(activityImpl),
            CardControllerFactory(activityImpl),
            activityImpl.retainedImpl.singletonImpl.dao(),
            activityImpl.retainedImpl.singletonImpl.settings(),
        )
    }
}
