package org.bridedor.godtools.tract.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Stacks a tract page: the page's own content first, then its cards, then the call to action.
 */
class PageContentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    /**
     * Whether the first card invites a look, while no card has been opened yet.
     */
    var bounceFirstCard = false
        private set

    fun setBounceFirstCard(bounce: Boolean) {
        bounceFirstCard = bounce
    }
}
