package org.bridedor.godtools

import org.bridedor.godtools.tract.ui.controller.ModalController

/**
 * Keeps the activity component so modal controllers resolve activity-scoped dependencies.
 */
internal class ModalControllerFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : ModalController.Factory
