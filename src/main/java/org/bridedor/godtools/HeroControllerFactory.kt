/*
 * Creates the HeroController for a tract page from a TractPageHeroBinding rather than a plain view
 * group. It links the controller to its PageController and to a UiControllerCacheFactory on the
 * same ActivityCImpl.
 */
package org.bridedor.godtools

import org.bridedor.godtools.tract.databinding.TractPageHeroBinding
import org.bridedor.godtools.tract.ui.controller.HeroController
import org.bridedor.godtools.tract.ui.controller.PageController

internal class HeroControllerFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : HeroController.Factory {
    override fun create(binding: TractPageHeroBinding, pageController: PageController): HeroController {
        return HeroController(binding, pageController, UiControllerCacheFactory(activityImpl))
    }
}
