/*
 * Builds an AccordionController for a view group and parent controller. It hands the accordion a
 * section factory bound to the same ActivityCImpl.
 */
package org.bridedor.godtools

import android.view.ViewGroup
import org.bridedor.godtools.base.tool.ui.controller.AccordionController
import org.bridedor.godtools.base.tool.ui.controller.BaseController

internal class AccordionControllerFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : BaseController.Factory {
    override fun create(group: ViewGroup, controller: BaseController): BaseController {
        // Each call makes a new section factory, which holds only the ActivityCImpl reference.
        return AccordionController(group, controller, AccordionSectionControllerFactory(activityImpl))
    }
}
