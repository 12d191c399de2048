package org.bridedor.godtools

import org.bridedor.godtools.tract.ui.controller.PageController

/**
 * Keeps the activity component so page controllers resolve activity-scoped dependencies.
 */
internal class PageControllerFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : PageController.Factory
