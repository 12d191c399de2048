package org.bridedor.godtools.tract.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import org.fenvivex.godtools.android.R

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

    private var bounce: ObjectAnimator? = null

    fun setBounceFirstCard(bounce: Boolean) {
        bounceFirstCard = bounce
        updateBounce()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        updateBounce()
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        updateBounce()
    }

    // the first card moves up and down after a rest, again and again while the bounce is asked for
    private fun updateBounce() {
        // Only the first child with the card id bounces, and none while the bounce is off.
        val card = (0 until childCount).map(::getChildAt).firstOrNull { it.id == R.id.card }?.takeIf { bounceFirstCard }
        // A bounce already on that card keeps running, so adding or removing other views does not
        // restart it.
        if (card == bounce?.target) return
        bounce?.cancel()
        (bounce?.target as? View)?.translationY = 0f
        // Negative moves up: 24 dp at density 2 is -48 px.
        val height = -BOUNCE_HEIGHT_DP * resources.displayMetrics.density
        bounce = card?.let {
            // Seven evenly spaced values give six 400 ms steps over 2400 ms: 800 ms at rest, then
            // up full height, back, up half, back.
            ObjectAnimator.ofFloat(it, View.TRANSLATION_Y, 0f, 0f, 0f, height, 0f, height / 2, 0f).apply {
                duration = BOUNCE_DURATION
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }
    }

    private companion object {
        const val BOUNCE_HEIGHT_DP = 24
        const val BOUNCE_DURATION = 2400L
    }
}
