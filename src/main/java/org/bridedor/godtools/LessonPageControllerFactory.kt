/*
 * Builds a LessonPageController for a view group, a lifecycle owner that may be null, and the
 * callbacks, passing each through unchanged. It adds a UiControllerCacheFactory on the same
 * ActivityCImpl for the page's content.
 */
package org.bridedor.godtools

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import org.bridedor.godtools.tool.lesson.ui.controller.LessonPageController

internal class LessonPageControllerFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : LessonPageController.Factory {
    override fun create(group: ViewGroup, lifecycleOwner: LifecycleOwner?, callbacks: LessonPageController.Callbacks): LessonPageController {
        return LessonPageController(group, lifecycleOwner, callbacks, UiControllerCacheFactory(activityImpl))
    }
}
