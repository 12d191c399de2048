/*
 * Binds the tools list screen: it sizes the tool RecyclerView and toggles the empty-list view from
 * a live list of tools, and it wires the action button to a callback found from the fragment. The
 * same lock-guarded dirty mask is used throughout. setTools registers its LiveData on slot 0 so
 * value changes mark bit 0x1, setFragment marks 0x2, and executeBindings takes and clears the
 * mask. A button click goes through mCallback13 to _internalCallbackOnClick, which reads the
 * fragment at click time.
 */
package org.bridedor.godtools.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.button.MaterialButton
import org.fenvivex.godtools.android.R

import org.ccci.gto.android.common.databinding.adapters.visibleIf

import org.bridedor.godtools.generated.callback.OnClickListener
import org.bridedor.godtools.model.Tool
import org.bridedor.godtools.ui.tools.ToolsFragment

/**
 * Views arrive by index from mapBindings: 0 is the swipe refresh layout, 1 the ConstraintLayout, 2
 * the MaterialButton, 3 the RecyclerView and 4 the ImageView.
 */
class ToolsFragmentBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ToolsFragmentBinding(
    bindingComponent, root, 1,
    bindings[2] as MaterialButton,
    bindings[1] as ConstraintLayout,
    bindings[4] as ImageView,
    bindings[0] as SwipeRefreshLayout,
    bindings[3] as RecyclerView
), OnClickListener.Listener {
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val mCallback13: View.OnClickListener

    /**
     * Collects five views from the layout, using sViewsWithIds to place the icon at index 4, and
     * passes them to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when {
            16 == variableId -> setFragment(value as ToolsFragment?)
            49 == variableId -> setTools(value as LiveData<List<Tool>>?)
            else -> return false
        }
        return true
    }

    /**
     * The fragment is only read when the button is clicked, so its bit 0x2 triggers no view update
     * in executeBindings.
     */
    override fun setFragment(value: ToolsFragment?) {
        this.mFragment = value
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun setTools(value: LiveData<List<Tool>>?) {
        updateLiveDataRegistration(0, value)
        this.mTools = value
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
        notifyPropertyChanged(49)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * 0x4 is the only bit that attaches the button's click listener, and it also falls inside the
     * 0x5 mask, so a full invalidation refreshes the list views as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    private fun onChangeTools(mToolsValue: LiveData<List<Tool>>?, fieldId: Int): Boolean {
        when (fieldId) {
            // BR._all
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1
                }
                return true
            }
            else -> return false
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeTools(`object` as LiveData<List<Tool>>?, fieldId)
        }
        return false
    }

    override fun executeBindings() {
        var emptyTools = false
        var toolsValueNull = false
        var toolsLayoutHeight = 0
        var toolsValue: List<Tool>? = null
        var dirtyFlags = 0L
        // Copying and clearing under the lock keeps any change made during the pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val mTools = this.mTools

        if ((dirtyFlags and 0x5L) != 0L) {
            if (mTools != null) {
                toolsValue = mTools.value
            }
            // A null list counts as not empty, so the empty-list UI stays hidden while no value
            // has arrived.
            emptyTools = toolsValue?.isEmpty() ?: false
            toolsValueNull = toolsValue == null
            dirtyFlags = dirtyFlags or if (toolsValueNull) 0x40L else 0x20L
        }
        // Worked cases: a null list gives WRAP_CONTENT with the empty UI hidden; an empty list
        // gives WRAP_CONTENT with it shown; a list of three tools gives MATCH_PARENT with it
        // hidden.
        if ((dirtyFlags and 0x5L) != 0L) {
            // wrap the tool list while there are no tools to show
            val wrapTools = toolsValueNull || emptyTools
            dirtyFlags = dirtyFlags or if (wrapTools) 0x10L else 0x8L
            toolsLayoutHeight =
                if (wrapTools) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            action.setOnClickListener(mCallback13)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            emptyListUi.visibleIf(emptyTools)
            // The layout params object is assigned back to the view so that the new height takes
            // effect.
            val layoutParams = tools.layoutParams
            layoutParams.height = toolsLayoutHeight
            tools.layoutParams = layoutParams
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        // The fragment is read when the click happens, so a fragment set after binding is still
        // used.
        val fragment: Fragment? = this.mFragment
        if (fragment != null) {
            // look for the callbacks on the target fragment, then the parent fragments, then the activity
            val callbacks = fragment.targetFragment as? ToolsFragment.Callbacks
                ?: generateSequence(fragment.parentFragment) { it.parentFragment }
                    .filterIsInstance<ToolsFragment.Callbacks>()
                    .firstOrNull()
                ?: fragment.activity as? ToolsFragment.Callbacks
            // When no fragment is set, or none of the target fragment, the parent fragments and
            // the activity implements the callbacks, the click does nothing.
            callbacks?.onNoToolsAvailableAction()
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps the icon's id to index 4 of the array that mapBindings fills, which the
            // constructor casts to ImageView.
            sViewsWithIds.put(R.id.icon, 4)
        }
    }

    init {
        action.tag = null
        emptyListUi.tag = null
        refresh.tag = null
        tools.tag = null
        root.setTag(R.id.dataBinding, this)
        // The source id 1 comes back as sourceId, but only one click callback exists here, so the
        // id is not checked.
        mCallback13 = OnClickListener(this, 1)
        // Sets 0x4 so the first pass attaches the click listener and sizes the list before any
        // variable is set.
        invalidateAll()
    }
}
