/*
 * Binds a Text model to one TextView: bindTextNode sets the text, and optional start and end
 * drawables are looked up by resource name and shown at their configured sizes. setModel sets bit
 * 0x1 and invalidateAll sets 0x2. executeBindings clears both bits under the lock and rebinds
 * everything when either was set.
 */
package org.bridedor.godtools.base.tool.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import org.bridedor.godtools.xml.model.Resource
import org.bridedor.godtools.xml.model.Text

class ToolContentTextBindingImpl(bindingComponent: DataBindingComponent?, root: View) :
    ToolContentTextBinding(bindingComponent, root, 0) {
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val mboundView0: TextView

    init {
        val bindings = mapBindings(bindingComponent, root, 1, null, null)
        this.mboundView0 = bindings[0] as TextView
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
            35 -> setModel(variable as Text?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setModel(model: Text?) {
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
        // These defaults apply when the model is null: no drawables, size 0, and bindTextNode
        // receives a null model.
        var modelGetEndImageSize = 0
        var modelGetStartImageSize = 0
        var modelStartImage: Resource? = null
        var modelEndImage: Resource? = null

        val model = this.mModel

        if ((dirtyFlags and 0x3L) != 0L) {
            if (model != null) {
                // Both images are resolved through model.getResource by name, and a null result is
                // passed to the view as it is.
                modelEndImage = model.getResource(model.endImageName)
                modelGetEndImageSize = model.endImageSize
                modelStartImage = model.getResource(
                    model.startImageName
                )
                modelGetStartImageSize = model.startImageSize
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // The end drawable is bound first, then the start drawable, each with its own size,
            // then the text. bindTextNode gets null for its last two arguments.
            mboundView0.bindDrawableEndResource(modelEndImage, modelGetEndImageSize)
            mboundView0.bindDrawableStartResource(modelStartImage, modelGetStartImageSize)
            bindTextNode(mboundView0, model, null, null)
        }
    }
}
