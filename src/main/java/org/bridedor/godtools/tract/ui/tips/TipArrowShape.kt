package org.bridedor.godtools.tract.ui.tips

import android.content.Context
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import org.fenvivex.godtools.android.R

/**
 * The arrow side of a tip badge: its two corners cut to a point.
 */
object TipArrowShape {
    /**
     * Start and end share one cut sized by the arrow padding dimension, so both arrows match.
     */
    @JvmStatic
    fun startCornerTreatment(context: Context): CornerTreatment = arrowCorner(context)

    @JvmStatic
    fun endCornerTreatment(context: Context): CornerTreatment = arrowCorner(context)

    @Suppress("DEPRECATION")
    private fun arrowCorner(context: Context) =
        CutCornerTreatment(context.resources.getDimension(R.dimen.tract_tips_arrow_padding_arrow))
}
