/*
 * Creates a LessonPageAdapter for a lifecycle owner and the given page callbacks. It supplies a
 * LessonPageControllerFactory on the same ActivityCImpl, which the adapter uses to build its page
 * controllers.
 */
package org.bridedor.godtools

import androidx.lifecycle.LifecycleOwner
import org.bridedor.godtools.tool.lesson.ui.LessonPageAdapter
import org.bridedor.godtools.tool.lesson.ui.controller.LessonPageController

internal class LessonPageAdapterFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : LessonPageAdapter.Factory {
    override fun create(lifecycleOwner: LifecycleOwner, callbacks: LessonPageController.Callbacks): LessonPageAdapter {
        return LessonPageAdapter(lifecycleOwner, callbacks, LessonPageControllerFactory(activityImpl))
    }
}
