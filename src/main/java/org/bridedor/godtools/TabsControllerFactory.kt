/*
 * Builds a TabsController under a parent controller. It gives the controller a
 * TabControllerFactory on the same ActivityCImpl, through which each of its tabs is created.
 */
package org.bridedor.godtools

import android.view.ViewGroup
import org.bridedor.godtools.base.tool.ui.controller.BaseController
import org.bridedor.godtools.base.tool.ui.controller.TabsController

internal class TabsControllerFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : BaseController.Factory {
    override fun create(group: ViewGroup, controller: BaseController): BaseController {
        return TabsController(group, controller, TabControllerFactory(activityImpl))
    }
}
