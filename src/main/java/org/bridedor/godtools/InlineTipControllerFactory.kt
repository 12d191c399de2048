/*
 * Creates an InlineTipController under a parent controller. It hands the controller the dao()
 * reached through the ActivityCImpl's retained and singleton components.
 */
package org.bridedor.godtools

import android.view.ViewGroup
import org.bridedor.godtools.base.tool.ui.controller.BaseController
import org.bridedor.godtools.tract.ui.controller.tips.InlineTipController

internal class InlineTipControllerFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : BaseController.Factory {
    override fun create(group: ViewGroup, controller: BaseController): BaseController {
        // dao() is looked up through retainedImpl.singletonImpl on every call and is not held by
        // this factory.
        return InlineTipController(
            group,
            controller,
            activityImpl.retainedImpl.singletonImpl.dao(),
        )
    }
}
