/*
 * Creates the CardController for a tract page and attaches it to its PageController. It also
 * passes a UiControllerCacheFactory bound to the same ActivityCImpl for the card's content.
 */
package org.bridedor.godtools

import android.view.ViewGroup
import org.bridedor.godtools.tract.ui.controller.CardController
import org.bridedor.godtools.tract.ui.controller.PageController

internal class CardControllerFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl
) : CardController.Factory {
    override fun create(group: ViewGroup, pageController: PageController): CardController {
        return CardController(group, pageController, UiControllerCacheFactory(activityImpl))
    }
}
