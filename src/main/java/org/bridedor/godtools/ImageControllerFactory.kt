/*
 * Builds an ImageController from only the view group and parent controller. The factory stores no
 * field, so each call depends on its two arguments alone.
 */
package org.bridedor.godtools

import android.view.ViewGroup
import org.bridedor.godtools.base.tool.ui.controller.BaseController
import org.bridedor.godtools.base.tool.ui.controller.ImageController

internal class ImageControllerFactory(
    impl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : BaseController.Factory {
    override fun create(group: ViewGroup, controller: BaseController): BaseController {
        return ImageController(group, controller)
    }
}
