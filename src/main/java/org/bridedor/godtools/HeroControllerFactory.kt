package org.bridedor.godtools

import org.bridedor.godtools.tract.ui.controller.HeroController

/**
 * Keeps the activity component so hero controllers resolve activity-scoped dependencies.
 */
internal class HeroControllerFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : HeroController.Factory
