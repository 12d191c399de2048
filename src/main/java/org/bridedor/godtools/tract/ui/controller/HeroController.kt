/*
 * Binds a Hero model to the page's existing hero binding, and PageController creates this
 * controller through the Factory. The hero's children go through ParentController into the
 * binding's content view.
 */
package org.bridedor.godtools.tract.ui.controller

import org.bridedor.godtools.base.tool.ui.controller.ParentController
import org.bridedor.godtools.base.tool.ui.controller.cache.UiControllerCache
import org.bridedor.godtools.tract.databinding.TractPageHeroBinding
import org.bridedor.godtools.xml.model.tract.Hero

/**
 * A page's hero: its heading and its content.
 */
class HeroController(private val binding: TractPageHeroBinding, pageController: PageController, cacheFactory: UiControllerCache.Factory) :
    ParentController(binding.root, pageController, binding.content, cacheFactory) {
    fun interface Factory {
        fun create(binding: TractPageHeroBinding, pageController: PageController): HeroController
    }

    override fun onBind() {
        super.onBind()
        binding.setModel(model as? Hero)
    }
}
