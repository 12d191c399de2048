/*
 * Sizes a Space view from a Spacer model. FIXED mode gives a pixel height converted from
 * density-independent units and weight 0. AUTO mode gives height 0 and weight 1, so a LinearLayout
 * parent stretches it over spare space. setModel sets bit 0x1 and invalidateAll sets 0x2, and
 * executeBindings recomputes the layout when either is set.
 */
package org.bridedor.godtools.base.tool.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import androidx.databinding.DataBindingComponent
import org.bridedor.godtools.xml.model.Spacer

class ToolContentSpacerBindingImpl(bindingComponent: DataBindingComponent?, root: View) :
    ToolContentSpacerBinding(bindingComponent, root, 0) {
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val mboundView0: Space

    init {
        val bindings = mapBindings(bindingComponent, root, 1, null, null)
        this.mboundView0 = bindings[0] as Space
        this.mboundView0.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            35 -> setModel(variable as Spacer?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setModel(model: Spacer?) {
        this.mModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) = false

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val model = this.mModel
        // With a null model both flags are false, so the view ends with height 0 and weight 0.
        val isAutoHeight = model?.mode == Spacer.Mode.AUTO

        val isFixedHeight = model?.mode == Spacer.Mode.FIXED
        // Example: a FIXED spacer with height 16 on a density 2.0 screen gives 32f, which
        // toPixelSize turns into 32 pixels. Any mode other than FIXED gives height 0.
        val size = if ((dirtyFlags and 0x3L) != 0L) model?.height ?: 0 else 0
        val sizePx = if ((dirtyFlags and 0x3L) != 0L && isFixedHeight) {
            (size * root.context.resources.displayMetrics.density).toPixelSize()
        } else {
            0
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            val layoutParams = mboundView0.layoutParams
            layoutParams.height = sizePx
            mboundView0.layoutParams = layoutParams

            val weight = if (isAutoHeight) 1f else 0f
            val weightParams = mboundView0.layoutParams
            // Weight is set only when the parent's params are LinearLayout.LayoutParams, and the
            // params are reassigned only if the weight actually differs.
            if (weightParams is LinearLayout.LayoutParams && weightParams.weight != weight) {
                weightParams.weight = weight
                mboundView0.layoutParams = weightParams
            }
        }
    }
}

// rounds a pixel dimension to a whole pixel size, keeping non-zero dimensions at least one pixel
private fun Float.toPixelSize(): Int {
    // Adding 0.5 and truncating rounds positive values to the nearest pixel. For 0.3f the result
    // is 0, but since the input is above zero it returns 1; -0.3f returns -1. A non-zero dimension
    // therefore never collapses to zero.
    val size = (this + 0.5f).toInt()
    return when {
        size != 0 -> size
        this == 0f -> 0
        this > 0f -> 1
        else -> -1
    }
}
