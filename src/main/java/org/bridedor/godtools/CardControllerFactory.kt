package org.bridedor.godtools

import org.bridedor.godtools.tract.ui.controller.CardController

/**
 * Keeps the activity component so card controllers resolve activity-scoped dependencies.
 */
internal class CardControllerFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl
) : CardController.Factory
