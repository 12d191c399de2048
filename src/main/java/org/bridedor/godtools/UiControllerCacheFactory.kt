package org.bridedor.godtools

import org.bridedor.godtools.base.tool.ui.controller.cache.UiControllerCache

/**
 * Keeps the activity component so caches resolve activity-scoped dependencies.
 */
internal class UiControllerCacheFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : UiControllerCache.Factory
