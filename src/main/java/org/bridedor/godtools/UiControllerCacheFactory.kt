/*
 * Makes a UiControllerCache for a view group and parent controller, filled with
 * contentControllerFactories() read from the ActivityCImpl on every call. Eight of these factories
 * hand it to their controllers.
 */
package org.bridedor.godtools

import android.view.ViewGroup
import org.bridedor.godtools.base.tool.ui.controller.BaseController
import org.bridedor.godtools.base.tool.ui.controller.cache.UiControllerCache

internal class UiControllerCacheFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : UiControllerCache.Factory {
    override fun create(group: ViewGroup, parent: BaseController): UiControllerCache {
        return UiControllerCache(group, parent, activityImpl.contentControllerFactories())
    }
}
