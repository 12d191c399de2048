/*
 * Builds a ModalController from a TractContentModalBinding and a parent controller that may be
 * null, passing the null through as is. It adds a UiControllerCacheFactory on the same
 * ActivityCImpl.
 */
package org.bridedor.godtools

import org.bridedor.godtools.base.tool.ui.controller.BaseController
import org.bridedor.godtools.tract.databinding.TractContentModalBinding
import org.bridedor.godtools.tract.ui.controller.ModalController

internal class ModalControllerFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : ModalController.Factory {
    override fun create(binding: TractContentModalBinding, parent: BaseController?): ModalController {
        return ModalController(binding, parent, UiControllerCacheFactory(activityImpl))
    }
}
