/*
 * Binds one category row: a clickable layout, a banner image and a label text. Setters record
 * changes as bits in mDirtyFlags (0x1 listener holder, 0x2 category, 0x4 full refresh) and request
 * a rebind. executeBindings then takes and clears those bits under a lock and updates only the
 * views they affect. The listener's ObservableField is registered for change tracking but is read
 * only when a click arrives. The constructor calls invalidateAll, so the first pass wires the
 * click and fills the views.
 */
package org.bridedor.godtools.article.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import org.bridedor.godtools.article.generated.callback.OnClickListener
import org.bridedor.godtools.article.ui.categories.CategorySelectedListener
import org.bridedor.godtools.base.tool.databinding.bindTextNode
import org.bridedor.godtools.base.tool.databinding.setPicassoResource
import org.bridedor.godtools.base.ui.view.DaggerPicassoImageView
import org.bridedor.godtools.xml.model.Category
import org.bridedor.godtools.xml.model.Manifest
import org.bridedor.godtools.xml.model.Resource
import org.bridedor.godtools.xml.model.Text
import org.bridedor.godtools.xml.model.getTextColor
import org.fenvivex.godtools.android.R

class ListItemCategoryBindingImpl(bindingComponent: DataBindingComponent?, root: View) : ListItemCategoryBinding(bindingComponent, root, 1),
        OnClickListener.Listener {
    val mboundView0: ConstraintLayout
    val mboundView1: DaggerPicassoImageView
    val mboundView2: TextView
    val mCallback2: View.OnClickListener
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any binding runs.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Handles only the two ids that the setters pass to notifyPropertyChanged; any other id
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return if (7 == variableId) {
            setCallbacks(variable as ObservableField<CategorySelectedListener>?)
            true
        } else if (9 == variableId) {
            setCategory(variable as Category?)
            true
        } else {
            false
        }
    }

    override fun setCallbacks(Callbacks: ObservableField<CategorySelectedListener>?) {
        // Registers the holder as local field 0, so its changes arrive through onFieldChange.
        updateRegistration(0, Callbacks)
        mCallbacks = Callbacks
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    override fun setCategory(Category: Category?) {
        mCategory = Category
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var banner: Resource? = null
        var label: Text? = null
        var color = 0
        var manifest: Manifest? = null
        var dirtyFlags = 0L
        // Copying and clearing in one locked step means a setter running during this pass marks a
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val category = mCategory
        // A new category (0x2) or a full refresh (0x4) recomputes the view values; a listener-only
        // change (0x1) skips both view blocks.
        if (dirtyFlags and 0x6L != 0L) {
            // With a null category, banner, label and manifest stay null, and color comes from
            // getTextColor(null).
            if (category != null) {
                banner = category.banner
                label = category.label
                manifest = category.manifest
            }
            color = if (manifest != null && manifest.categoryLabelColor != null) {
                manifest.categoryLabelColor!!
            } else {
                getTextColor(manifest)
            }
        }
        // For flags 0x2, 0x2 and 0x4 is 0, so a category change leaves the click listener as it
        // was.
        if (dirtyFlags and 0x4L != 0L) {
            mboundView0.setOnClickListener(mCallback2)
        }
        if (dirtyFlags and 0x6L != 0L) {
            mboundView1.setPicassoResource(banner)
            bindTextNode(mboundView2, label, mboundView2.getResources().getDimension(R.dimen.text_size_category), color)
        }
    }

    /**
     * The holder and category are read at click time, so a listener placed in the field later is
     * used without a rebind. A null holder or value calls nothing, and a null category is passed
     * on as null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        // Listener Category
        val callbacksGet: CategorySelectedListener?
        val callbacksObservableFieldGet: ObservableField<CategorySelectedListener>? = mCallbacks
        val category: Category? = mCategory
        // callbacks.get()
        callbacksGet = callbacksObservableFieldGet?.get()
        callbacksGet?.onCategorySelected(category)
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the bits instead of ORing them, since a 0x4 pass runs both view blocks
            // anyway.
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeCallbacks(`object` as ObservableField<CategorySelectedListener>?, fieldId)
        }
        return false
    }

    private fun onChangeCallbacks(Callbacks: ObservableField<CategorySelectedListener>?, fieldId: Int): Boolean {
        // Only fieldId 0 sets 0x1 and reports a change; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    init {
        // Expects three tagged views at indexes 0 to 2, whose tags are cleared after casting.
        val bindings: Array<Any?> = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as DaggerPicassoImageView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback2 = OnClickListener(this, 1)
        invalidateAll()
    }
}
