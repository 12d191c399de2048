/*
 * Creates one AccordionController.SectionController under its accordion. Each section gets a
 * UiControllerCacheFactory on the same ActivityCImpl, so its cache draws on that component's
 * content controller factories.
 */
package org.bridedor.godtools

import android.view.ViewGroup
import org.bridedor.godtools.base.tool.ui.controller.AccordionController

internal class AccordionSectionControllerFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : AccordionController.SectionController.Factory {
    override fun create(group: ViewGroup, accordionController: AccordionController): AccordionController.SectionController {
        return AccordionController.SectionController(group, accordionController, UiControllerCacheFactory(activityImpl))
    }
}
