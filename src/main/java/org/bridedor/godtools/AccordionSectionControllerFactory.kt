package org.bridedor.godtools

import org.bridedor.godtools.base.tool.ui.controller.AccordionController

/**
 * Keeps the activity component so accordion section controllers resolve activity-scoped
 * dependencies.
 */
internal class AccordionSectionControllerFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : AccordionController.SectionController.Factory
