package org.bridedor.godtools.tutorial

import android.view.View

/**
 * What a tutorial page's controls call: the next page, or the page's own action, told apart by
 * the view's id.
 */
interface TutorialCallbacks {
    fun nextPage()
    /**
     * The clicked view is passed because its id selects which action runs.
     */
    fun onTutorialAction(view: View)
}
