/*
 * Provides helpers and binding adapters for tip badge images. They pick a drawable per tip type,
 * pad an image with an InsetDrawable, and replace chosen corners of a ShapeableImageView's shape.
 * JvmName makes these top-level functions callable from Java as static methods of TipBadges.
 */
@file:JvmName("TipBadges")

package org.bridedor.godtools.tract.ui.tips

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerTreatment
import org.bridedor.godtools.xml.model.tips.Tip
import org.fenvivex.godtools.android.R

/**
 * The badge of a tip of [type].
 */
fun getDrawable(type: Tip.Type?, context: Context): Drawable? = AppCompatResources.getDrawable(
    context,
    when (type) {
        // A null type, or any type not listed here, gets the generic ic_tips_tip badge.
        Tip.Type.ASK -> R.drawable.ic_tips_ask
        Tip.Type.CONSIDER -> R.drawable.ic_tips_consider
        Tip.Type.PREPARE -> R.drawable.ic_tips_prepare
        Tip.Type.QUOTE -> R.drawable.ic_tips_quote
        else -> R.drawable.ic_tips_tip
    },
)

/**
 * The badge of a done tip, the same for every type.
 */
@Suppress("UNUSED_PARAMETER")
fun getDoneDrawable(type: Tip.Type?, context: Context): Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_tips_done)

/**
 * Float insets are truncated by toInt, so 2.9 becomes 2 pixels. A null drawable clears the image.
 */
@BindingAdapter("insetImage", "insetLeft", "insetTop", "insetRight", "insetBottom")
fun setInsetImageDrawable(view: ShapeableImageView, drawable: Drawable?, left: Float, top: Float, right: Float, bottom: Float) =
    view.setImageDrawable(drawable?.let { InsetDrawable(it, left.toInt(), top.toInt(), right.toInt(), bottom.toInt()) })

/**
 * Puts the same inset on all four sides; both attributes must be set for this adapter to apply.
 */
@BindingAdapter("insetImage", "inset")
fun setInsetImageDrawable(view: ImageView, drawable: Drawable?, inset: Float) =
    view.setImageDrawable(drawable?.let { InsetDrawable(it, inset.toInt()) })

/**
 * requireAll = false lets a layout set any subset of corners. Unset corners arrive as null and
 * keep their current treatment.
 */
@BindingAdapter("topLeftCorner", "bottomLeftCorner", "topRightCorner", "bottomRightCorner", requireAll = false)
fun setCornerTreatments(
    view: ShapeableImageView,
    topLeft: CornerTreatment?,
    bottomLeft: CornerTreatment?,
    topRight: CornerTreatment?,
    bottomRight: CornerTreatment?,
) {
    // A new shape model is built from the current one and assigned back; the other corners and
    // sizes carry over.
    view.shapeAppearanceModel = view.shapeAppearanceModel.toBuilder().apply {
        topLeft?.let { setTopLeftCorner(it) }
        bottomLeft?.let { setBottomLeftCorner(it) }
        topRight?.let { setTopRightCorner(it) }
        bottomRight?.let { setBottomRightCorner(it) }
    }.build()
}
