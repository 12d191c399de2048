/*
 * Builds a ParagraphController under a parent controller. It passes a UiControllerCacheFactory on
 * the same ActivityCImpl, so the paragraph's inner content uses that component's content
 * controller factories.
 */
package org.bridedor.godtools

import android.view.ViewGroup
import org.bridedor.godtools.base.tool.ui.controller.BaseController
import org.bridedor.godtools.base.tool.ui.controller.ParagraphController

internal class ParagraphControllerFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : BaseController.Factory {
    override fun create(group: ViewGroup, controller: BaseController): BaseController {
        return ParagraphController(group, controller, UiControllerCacheFactory(activityImpl))
    }
}
