package org.bridedor.godtools

import org.bridedor.godtools.tool.lesson.ui.LessonPageAdapter

/**
 * Keeps the activity component so lesson page adapters resolve activity-scoped dependencies.
 */
internal class LessonPageAdapterFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : LessonPageAdapter.Factory
