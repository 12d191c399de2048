/*
 * Creates a TabController for one tab of a TabsController from a ToolContentTabBinding. It adds a
 * UiControllerCacheFactory on the same ActivityCImpl for that tab's content.
 */
package org.bridedor.godtools

import org.bridedor.godtools.base.tool.databinding.ToolContentTabBinding
import org.bridedor.godtools.base.tool.ui.controller.TabController
import org.bridedor.godtools.base.tool.ui.controller.TabsController

internal class TabControllerFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : TabController.Factory {
    override fun create(binding: ToolContentTabBinding, tabsController: TabsController): TabController {
        return TabController(binding, tabsController, UiControllerCacheFactory(activityImpl))
    }
}
