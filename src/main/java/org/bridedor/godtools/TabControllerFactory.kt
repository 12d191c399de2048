package org.bridedor.godtools

import org.bridedor.godtools.base.tool.ui.controller.TabController

/**
 * Keeps the activity component so tab controllers resolve activity-scoped dependencies.
 */
internal class TabControllerFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : TabController.Factory
