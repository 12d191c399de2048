/*
 * Binds a Tabs model to a TabLayout and owns an included tab binding inflated from the
 * tool_content_tab layout. The TabLayout's background is tinted with the model's styled primary
 * color. Tab text uses the primary color when unselected and the primary text color when selected.
 * invalidateAll, setLifecycleOwner and hasPendingBindings are passed on to the included binding,
 * and each executeBindings pass ends by executing it. Bit 0x1 marks a tab binding change, 0x2 the
 * model and 0x4 a full invalidation.
 */
package org.bridedor.godtools.base.tool.databinding

import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.tabs.TabLayout
import org.bridedor.godtools.xml.model.Tabs
import org.bridedor.godtools.xml.model.getStylesParent
import org.bridedor.godtools.xml.model.primaryColor
import org.bridedor.godtools.xml.model.primaryTextColor
import org.ccci.gto.android.common.databinding.adapters.bindBackgroundTintCompat
import org.fenvivex.godtools.android.R

class ToolContentTabsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ToolContentTabsBinding(bindingComponent, root, 1, bindings[2] as ToolContentTabBinding, bindings[1] as TabLayout) {
    /**
     * Maps the views once and hands the array to the private constructor, so the superclass
     * arguments and the init block read the same slots: 0 is the root LinearLayout, 1 the
     * TabLayout and 2 the included tab binding.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null)
    )

    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val mboundView0: LinearLayout

    init {
        this.mboundView0 = bindings[0] as LinearLayout
        this.mboundView0.tag = null
        // Makes this binding the container of the included tab binding before the first
        // invalidation.
        setContainedBinding(this.tab)
        this.tabs.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        this.tab.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own bits are clear.
        return tab.hasPendingBindings()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            35 -> setModel(variable as Tabs?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setModel(model: Tabs?) {
        this.mModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        tab.setLifecycleOwner(lifecycleOwner)
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) = when (localFieldId) {
        0 -> onFieldChangeTab(obj as ToolContentTabBinding?, fieldId)
        else -> false
    }

    private fun onFieldChangeTab(objTab: ToolContentTabBinding?, fieldId: Int): Boolean {
        // Only field id 0 sets bit 0x1. Any other field id is ignored and reported as not handled.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model = this.mModel
        var colorPrimary = 0
        var colorPrimaryText = 0
        // Colors are recomputed only for a model change or a full invalidation; bit 0x1 alone
        // leaves the tab colors untouched. The colors come from getStylesParent(model).
        if ((dirtyFlags and 0x6L) != 0L) {
            val style = getStylesParent(model)
            colorPrimary = style.primaryColor
            colorPrimaryText = style.primaryTextColor
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            tabs.bindBackgroundTintCompat(ColorStateList.valueOf(colorPrimary))
            tabs.setTabTextColors(colorPrimary, colorPrimaryText)
        }
        // setClipToOutline exists only on API 21 and later, so older devices skip it. It runs only
        // on a full invalidation, because it does not depend on the model.
        if ((dirtyFlags and 0x4L) != 0L && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tabs.setClipToOutline(true)
        }
        // batch finished, execute includes
        executeBindingsOn(tab)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts

        init {
            // Three binding slots. The include under the root at slot 0 puts the tool_content_tab
            // layout into slot 2.
            sIncludes = ViewDataBinding.IncludedLayouts(3)
            sIncludes.setIncludes(
                0,
                arrayOf("tool_content_tab"),
                intArrayOf(2),
                intArrayOf(R.layout.tool_content_tab)
            )
        }
    }
}
