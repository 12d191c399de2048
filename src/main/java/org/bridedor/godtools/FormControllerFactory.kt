/*
 * Builds a FormController under a parent controller. It passes a UiControllerCacheFactory on the
 * shared ActivityCImpl, so the form's inner content goes through the same content controller
 * factories.
 */
package org.bridedor.godtools

import android.view.ViewGroup
import org.bridedor.godtools.base.tool.ui.controller.BaseController
import org.bridedor.godtools.tract.ui.controller.FormController

internal class FormControllerFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : BaseController.Factory {
    override fun create(group: ViewGroup, controller: BaseController): BaseController {
        return FormController(group, controller, UiControllerCacheFactory(activityImpl))
    }
}
