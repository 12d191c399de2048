package org.bridedor.godtools

import org.bridedor.godtools.tool.lesson.ui.controller.LessonPageController

/**
 * Keeps the activity component so lesson page controllers resolve activity-scoped dependencies.
 */
internal class LessonPageControllerFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : LessonPageController.Factory
