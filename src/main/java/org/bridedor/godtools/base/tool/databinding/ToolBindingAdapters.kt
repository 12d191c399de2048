/*
 * Data-binding adapters that put manifest content into views: text nodes, resource images as
 * compound drawables, and images loaded by Picasso. Each resource is looked up through the
 * ToolFileManager reached from the application's Hilt entry point. It is used only when it exists
 * as a file, so a resource not on disk shows nothing. The JvmName lets Java bindings call these as
 * ToolBindingAdapters methods.
 */
@file:JvmName("ToolBindingAdapters")

package org.bridedor.godtools.base.tool.databinding

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import dagger.hilt.EntryPoints
import org.bridedor.godtools.base.ToolFileManager
import org.bridedor.godtools.base.tool.widget.SimpleScaledPicassoImageView
import org.bridedor.godtools.base.ui.view.DaggerPicassoImageView
import org.bridedor.godtools.xml.model.ImageScaleType
import org.bridedor.godtools.xml.model.Resource
import org.bridedor.godtools.xml.model.Text
import org.bridedor.godtools.xml.model.getStylesParent
import org.bridedor.godtools.xml.model.textColor

/**
 * Either a null resource or a path that is not a file gives null.
 */
private fun ImageView.fileOf(resource: Resource?) =
    resource?.let { EntryPoints.get(context.applicationContext, ToolFileManager.Provider::class.java).fileManager.getFile(it.localName) }
        ?.takeIf { it.isFile }

/**
 * Shows a text node: its words, its colour (else [defaultColor], else its styles' text colour),
 * its size ([textSize], when given, scaled by the node) and its weight.
 */
@BindingAdapter("textNode", "textSize", "defaultTextColor", requireAll = false)
fun bindTextNode(view: TextView, text: Text?, textSize: Float?, defaultColor: Int?) {
    view.text = text?.text
    // Colour order: the node's own colour first, then defaultColor, then the text colour of the
    // node's styles parent.
    view.setTextColor(text?.textColor ?: defaultColor ?: getStylesParent(text).textColor)
    // Example: textSize 48px with textScale 1.5 gives 72px, and a null node scales by 1. Without
    // textSize, the view keeps its current size.
    if (textSize != null) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * (text?.textScale ?: 1f))
    // The weight is set every time, so a reused view never keeps bold from an earlier node.
    view.setTypeface(null, if (text?.isBold == true) Typeface.BOLD else Typeface.NORMAL)
}

@BindingAdapter("drawableStartResource", "drawableStartSize")
fun TextView.bindDrawableStartResource(resource: Resource?, size: Int) = bindDrawables(resource, size, 0)

@BindingAdapter("drawableEndResource", "drawableEndSize")
fun TextView.bindDrawableEndResource(resource: Resource?, size: Int) = bindDrawables(resource, size, 2)

/**
 * index is the slot in start, top, end, bottom order: 0 for start and 2 for end. The other three
 * slots are read and set back unchanged.
 */
private fun TextView.bindDrawables(resource: Resource?, size: Int, index: Int) {
    val drawables = compoundDrawablesRelative
    val file = resource?.let {
        EntryPoints.get(context.applicationContext, ToolFileManager.Provider::class.java).fileManager.getFile(it.localName)
    }?.takeIf { it.isFile }
    // The bitmap is decoded on the calling thread. A missing file or a failed decode clears the
    // slot.
    drawables[index] = file?.let { android.graphics.BitmapFactory.decodeFile(it.path) }?.let { android.graphics.drawable.BitmapDrawable(resources, it) }?.apply {
        // size is in dp: 24 at density 2.0 gives a 48px square, and toInt drops any fraction.
        val px = (size * resources.displayMetrics.density).toInt()
        setBounds(0, 0, px, px)
    }
    setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
}

@BindingAdapter("picassoResource")
fun DaggerPicassoImageView.setPicassoResource(resource: Resource?) = setPicassoFile(fileOf(resource))

/**
 * Shows a resource image scaled as the manifest says.
 */
@BindingAdapter("scaledResource", "scaleType", "gravity")
fun bindScaledResource(view: SimpleScaledPicassoImageView, resource: Resource?, scaleType: ImageScaleType?, gravity: Int) {
    // FILL_X and FILL_Y both stretch to the view exactly. Null or any other type crops to fill.
    view.scaleType = when (scaleType) {
        ImageScaleType.FIT -> ImageView.ScaleType.FIT_CENTER
        ImageScaleType.FILL_X, ImageScaleType.FILL_Y -> ImageView.ScaleType.FIT_XY
        else -> ImageView.ScaleType.CENTER_CROP
    }
    view.setPicassoFile(view.fileOf(resource))
}
