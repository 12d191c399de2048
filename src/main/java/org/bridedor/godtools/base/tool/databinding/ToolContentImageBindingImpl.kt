/*
 * Binds an Image model and an ImageController to one image view: it loads the model's named
 * resource into the view and sends the model's events to the controller on click. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings reads and clears the
 * bits under the lock, then updates only the parts whose bits were set. Bit 0x1 marks the
 * controller, 0x2 the model and 0x4 a full invalidation. The constructor calls invalidateAll, so
 * the click listener gets attached on the first pass.
 */
package org.bridedor.godtools.base.tool.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import org.bridedor.godtools.base.tool.generated.callback.OnClickListener
import org.bridedor.godtools.base.tool.ui.controller.ImageController
import org.bridedor.godtools.base.ui.view.DaggerPicassoImageView
import org.bridedor.godtools.xml.model.Image
import org.bridedor.godtools.xml.model.Resource

class ToolContentImageBindingImpl(bindingComponent: DataBindingComponent?, root: View) :
    ToolContentImageBinding(bindingComponent, root, 0), OnClickListener.Listener {
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val mboundView0: DaggerPicassoImageView
    @JvmField
    val mCallback3: View.OnClickListener

    init {
        val bindings = mapBindings(bindingComponent, root, 1, null, null)
        this.mboundView0 = bindings[0] as DaggerPicassoImageView
        this.mboundView0.tag = null
        setRootTag(root)
        // listeners
        mCallback3 = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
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
            // Ids 10 and 35 go to the typed setters. Any other id returns false, so the caller
            // knows the variable was not taken.
            10 -> setController(variable as ImageController?)
            35 -> setModel(variable as Image?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setController(controller: ImageController?) {
        this.mController = controller
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    override fun setModel(model: Image?) {
        this.mModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(35)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) = false

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var modelResource: Resource? = null
        val model = this.mModel

        // Mask 0x6 means the model changed or everything was invalidated. A change of controller
        // alone (0x1) skips the lookup and the view update, because the image depends only on the
        // model. With a null model, a null resource is passed to the view.
        if ((dirtyFlags and 0x6L) != 0L && model != null) {
            modelResource = model.getResource(model.resourceName)
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            this.mboundView0.setOnClickListener(mCallback3)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            this.mboundView0.setPicassoResource(modelResource)
        }
    }

    /**
     * Reads both fields at click time, not bind time, so a click always uses the latest controller
     * and model. If either is null the click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        val model = this.mModel
        val controller = this.mController

        if (controller != null && model != null) controller.sendEvents(model.events)
    }
}
