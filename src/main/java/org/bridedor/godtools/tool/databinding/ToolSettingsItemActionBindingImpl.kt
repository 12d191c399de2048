/*
 * Binds a SettingsAction to three views: its background drawable, its icon with an optional tint,
 * and its label string with an optional color. setAction and setVariable set bits in mDirtyFlags
 * and request a rebind, and executeBindings then uses those bits to update the views. Clicks on
 * the background go through mCallback2 into _internalCallbackOnClick, which runs the current
 * action's onClick.
 */
package org.bridedor.godtools.tool.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.imageview.ShapeableImageView
import org.bridedor.godtools.base.tool.ui.settings.SettingsActionsAdapter.SettingsAction
import org.bridedor.godtools.tool.generated.callback.OnClickListener
import org.fenvivex.godtools.android.R

class ToolSettingsItemActionBindingImpl(
    root: View
) : ToolSettingsItemActionBinding(null, root, 0), OnClickListener.Listener {
    /**
     * Single click callback with id 2; it is attached to the background only when bit 0x2 is set,
     * which only invalidateAll sets.
     */
    private var mCallback2: OnClickListener
    /**
     * Bit 0x1 marks a changed action and 0x2 a full rebind; executeBindings adds 0x4/0x8 (tint
     * null or set), 0x10/0x20 (action null or set) and 0x40/0x80 (label color null or set) to
     * choose branches.
     */
    private var mDirtyFlags: Long
    val background: ShapeableImageView
    val icon: ImageView
    val label: TextView
    private var mAction: SettingsAction? = null
    init {
        // Index 0 is the root layout and 1 to 3 are the bound child views, four in all.
        val bindings = mapBindings(null, root, 4, null, null)
        background = bindings[1] as ShapeableImageView
        icon = bindings[2] as ImageView
        label = bindings[3] as TextView
        this.mDirtyFlags = -1
        this.background.tag = null
        this.icon.tag = null
        this.label.tag = null
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        // listeners
        mCallback2 = OnClickListener(this, 2)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigning 2 replaces any pending bits, and bit 0x2 alone passes every 0x3 check in
     * executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only id 1 maps to the action; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            setAction(variable as SettingsAction?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    fun setAction(action: SettingsAction?) {
        mAction = action
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    override fun executeBindings() {
        // Read dirty flags, then clear them.
        var dirtyFlags: Long
        // Taking and clearing the flags under the lock means a setAction during the bind sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val action = mAction
        var actionNotNull = false
        var actionLabelColor: Int? = null
        var actionIconTint: Int? = null
        var actionIcon = 0
        var actionBackground: Drawable? = null
        var actionLabelColorNotNull = false
        var actionIconTintNotNull = false
        // Example: an action with a null labelColor and a set iconTint gives 0x1, then 0x20, 0x40
        // and 0x8, so 0x69; the tint list and label text are resolved, and the label uses the
        // default primary text color.
        if (dirtyFlags and 0x3L != 0L) {
            actionNotNull = action != null
            if (dirtyFlags and 0x3L != 0L) {
                if (actionNotNull) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
            if (action != null) {
                actionLabelColor = action.labelColor
                actionIconTint = action.iconTint
                actionIcon = action.icon
                actionBackground = action.background
            }
            actionLabelColorNotNull = actionLabelColor != null
            actionIconTintNotNull = actionIconTint != null
            if (dirtyFlags and 0x3L != 0L) {
                dirtyFlags = if (actionLabelColorNotNull) dirtyFlags or 0x80L else dirtyFlags or 0x40L
            }
            if (dirtyFlags and 0x3L != 0L) {
                dirtyFlags = if (actionIconTintNotNull) dirtyFlags or 0x8L else dirtyFlags or 0x4L
            }
        }
        var actionIconTintList: ColorStateList? = null
        if (dirtyFlags and 0x8L != 0L) {
            actionIconTintList = ContextCompat.getColorStateList(
                root.context,
                ViewDataBinding.safeUnbox(actionIconTint)
            )
        }
        var actionLabelColorValue = 0
        if (dirtyFlags and 0x80L != 0L) {
            // labelColor and iconTint are color resource ids, resolved here against the root
            // context.
            actionLabelColorValue = root.context.getColor(ViewDataBinding.safeUnbox(actionLabelColor))
        }
        var actionLabelText: String? = null
        if (dirtyFlags and 0x20L != 0L) {
            actionLabelText = root.context.getString(action?.label ?: 0)
        }
        var labelTextColor = 0
        if (dirtyFlags and 0x3L != 0L) {
            if (!actionIconTintNotNull) {
                actionIconTintList = null
            }
            // With no action the label text is cleared, and since actionBackground stays null and
            // actionIcon stays 0, the background and icon are cleared too.
            if (!actionNotNull) {
                actionLabelText = ""
            }
            labelTextColor = if (actionLabelColorNotNull) {
                actionLabelColorValue
            } else {
                label.context.getColor(R.color.m3_default_color_primary_text)
            }
        } else {
            actionLabelText = null
            actionIconTintList = null
        }
        if (dirtyFlags and 0x3L != 0L) {
            this.background.background = actionBackground
            // a zero resource id clears the icon
            if (actionIcon != 0) {
                icon.setImageResource(actionIcon)
            } else {
                icon.setImageDrawable(null)
            }
            icon.imageTintList = actionIconTintList
            TextViewBindingAdapter.setText(label, actionLabelText)
            label.setTextColor(labelTextColor)
        }
        if (dirtyFlags and 0x2L != 0L) {
            this.background.setOnClickListener(mCallback2)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int) {
        // mAction is read at click time, so the listener attached once runs the latest action; a
        // null action ignores the click.
        val action = mAction
        if (action != null) {
            action.onClick.invoke()
        }
    }
}
