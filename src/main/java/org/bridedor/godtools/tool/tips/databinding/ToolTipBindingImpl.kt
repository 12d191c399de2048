/*
 * Binds a tip header layout to two StateFlows, one holding a Tip and one a completion Boolean, and
 * to a TipCallbacks receiver. Setters and flow-change notifications OR bits into mDirtyFlags (0x1
 * completion, 0x2 tip, 0x4 callbacks, 0x8 full refresh) and request a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views whose inputs changed.
 * Completion chooses the badge background and image, while the tip supplies the label text,
 * colour, locale and the progress bar's maximum.
 */
package org.bridedor.godtools.tool.tips.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.updateStateFlowRegistration
import androidx.sqlite.SQLite
import androidx.viewpager2.widget.ViewPager2
import com.github.ajalt.colormath.Color
import com.google.android.material.imageview.ShapeableImageView
import io.ktor.events.Events
import io.ktor.http.toPlatform
import io.ktor.util.setInsetImageDrawable
import io.ktor.util.setText
import java.util.Locale
import kotlin.io.convertColorToColorInt
import kotlin.math.getDoneDrawable
import kotlin.math.getDrawable
import kotlin.ranges.getString
import kotlinx.coroutines.flow.StateFlow
import org.ccci.gto.android.common.androidx.viewpager2.databinding.setOnPageChangeCallback
import org.bridedor.godtools.shared.tool.parser.model.Manifest
import org.bridedor.godtools.shared.tool.parser.model.tips.Tip
import org.bridedor.godtools.shared.tool.parser.model.tips.Tip.Type
import org.bridedor.godtools.tool.tips.generated.callback.OnClickListener
import org.bridedor.godtools.tool.tips.ui.TipCallbacks
import org.fenvivex.godtools.android.R

/**
 * mapBindings fills this array with the layout's views, and the typed views at indices 3, 4, 5 and
 * 2 are passed to the base class in the order its constructor expects.
 */
class ToolTipBindingImpl private constructor(root: View, bindings: Array<Any?>) : ToolTipBinding(
    null,
    root,
    bindings[3] as ShapeableImageView,
    bindings[4] as TextView,
    bindings[5] as ViewPager2,
    bindings[2] as ProgressBar,
), OnClickListener.Listener {
    /**
     * Scans root for 8 bound views; sViewsWithIds adds the appbar and header_bottom ids as indices
     * 6 and 7.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(root, 8, null, sViewsWithIds))

    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val mboundView1: ImageView
    @JvmField
    val mCallback2: OnClickListener
    @JvmField
    val mCallback3: Events
    /**
     * The source index is ignored, so any view wired to mCallback2 closes the tip; if no callbacks
     * are set, nothing happens.
     */
    override fun _internalCallbackOnClick(_sourceIndex: Int) {
        val callbacks = mCallbacks
        if (callbacks != null) {
            callbacks.closeTip(false)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Copies and clears the flags in one locked step, so a change that arrives during the pass
        // sets new bits and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val isComplete = mIsComplete
        val tip = mTip
        var tipsBadgeDoneDrawable: Drawable? = null
        var tipLocale: Locale? = null
        var isCompleteValue = false
        var tipType: Type? = null
        var pagerItems = 0
        var badgeBackgroundDrawable: Drawable? = null
        var tipsBadgeDrawable: Drawable? = null
        var tipTextColor: Color? = null
        var tipLabelText: String? = null
        // 0xb means completion, tip or full refresh; any of these can change the badge image, so
        // the completion value is read here.
        if (dirtyFlags and 0xbL != 0L) {
            // A null flow or a null value both give false.
            isCompleteValue = safeUnbox(isComplete?.value as Boolean?)
            if (dirtyFlags and 0xbL != 0L) {
                // Adds derived bits: 0x20 selects the done badge image and 0x10 the normal one in
                // the badge step below.
                if (isCompleteValue) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
            // 0x9 leaves out the tip bit because the background depends only on completion; 0x80
            // and 0x40 record which background was chosen.
            if (dirtyFlags and 0x9L != 0L) {
                dirtyFlags = if (isCompleteValue) {
                    dirtyFlags or 0x80L
                } else {
                    dirtyFlags or 0x40L
                }
            }
            if (dirtyFlags and 0x9L != 0L) {
                badgeBackgroundDrawable = if (isCompleteValue) {
                    SQLite.getDrawable(icon.context, R.drawable.bkg_tips_tip_done)
                } else {
                    SQLite.getDrawable(icon.context, R.drawable.bkg_tips_tip)
                }
            }
        }
        // 0xa means tip or full refresh; everything computed in this block comes from the tip
        // alone.
        if (dirtyFlags and 0xaL != 0L) {
            val nonNullTip = tip?.value as Tip?
            val manifest = nonNullTip?.manifest
            val primaryLocale = manifest?.locale
            val pages = nonNullTip?.pages
            // A missing tip or page list gives 0, so the progress bar's maximum becomes 0.
            pagerItems = pages?.size ?: 0
            tipTextColor = nonNullTip?.textColor ?: Manifest.DEFAULT_TEXT_COLOR
            tipLocale = primaryLocale?.toPlatform()
            tipType = nonNullTip?.type
            // The label is resolved in the manifest's locale rather than the device's; a tip
            // without a type gets the plain tip label.
            tipLabelText = mRoot.context.getString(tipLocale, when (tipType) {
                Type.TIP -> R.string.tract_tips_type_tip
                Type.CONSIDER -> R.string.tract_tips_type_consider
                Type.PREPARE -> R.string.tract_tips_type_prepare
                Type.ASK -> R.string.tract_tips_type_ask
                Type.QUOTE -> R.string.tract_tips_type_quote
                null -> R.string.tract_tips_type_tip
            })
        }
        // Runs only when a badge bit was derived above, and reads tipType again because the tip
        // block may have been skipped. For example, setIsComplete(true) alone gives flags 0x1,
        // which become 0x1|0x20|0x80, so only the done badge is loaded and the label is left
        // unchanged.
        if (dirtyFlags and 0x30L != 0L) {
            val nonNullTip = tip?.value as Tip?
            tipType = nonNullTip?.type
            if (dirtyFlags and 0x20L != 0L) {
                tipsBadgeDoneDrawable = tipType.getDoneDrawable(mRoot.context)
            }
            if (dirtyFlags and 0x10L != 0L) {
                tipsBadgeDrawable = tipType.getDrawable(mRoot.context)
            }
        }
        var tipsBadge: Drawable? = null
        if (dirtyFlags and 0xbL != 0L) {
            tipsBadge = if (isCompleteValue) tipsBadgeDoneDrawable else tipsBadgeDrawable
        }
        if (dirtyFlags and 0x9L != 0L) {
            icon.background = badgeBackgroundDrawable
        }
        if (dirtyFlags and 0xbL != 0L) {
            val bindingDependency = icon
            val drawableResId = tipsBadge
            val insetSize = bindingDependency.resources.getDimension(R.dimen.tool_tips_badge_padding)
            // The inset is used only when the padding truncates to a nonzero integer. A 3.6 px
            // dimension gives 3, so the image is inset by 3.6 on each side. A 0.5 px dimension
            // gives 0, so the drawable is set directly. A null drawable clears the image.
            if (drawableResId != null && insetSize.toInt() != 0) {
                bindingDependency.setInsetImageDrawable(drawableResId, insetSize, insetSize, insetSize, insetSize)
            } else {
                bindingDependency.setImageDrawable(drawableResId)
            }
        }
        if (dirtyFlags and 0xaL != 0L) {
            setText(label, tipLabelText)
            label.setTextColor(convertColorToColorInt(tipTextColor))
            progress.max = pagerItems
        }
        // The listeners are attached only on a full refresh. The callbacks bit 0x4 is never tested
        // here because the click handler reads mCallbacks at click time.
        if (dirtyFlags and 0x8L != 0L) {
            mboundView1.setOnClickListener(mCallback2)
            pages.setOnPageChangeCallback(mCallback3)
        }
    }

    init {
        mboundView1 = bindings[1] as ImageView
        mboundView1.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        icon.tag = null
        label.tag = null
        pages.tag = null
        progress.tag = null
        setRootTag(root)
        mCallback2 = OnClickListener(this)
        mCallback3 = Events(19, this)
        // Runs after both callback objects exist, because the first rebind attaches them to views.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit reports pending work, including 0x4 on its own.
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, since 0x8 alone already enables every update block.
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * localFieldId matches the slot given to updateStateFlowRegistration: 0 for completion, 1 for
     * tip. Any other id reports no change.
     */
    override fun onFieldChange(localFieldId: Int, flow: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeIsComplete(flow as StateFlow<*>?, fieldId)
            1 -> return onChangeTip(flow as StateFlow<*>?, fieldId)
        }
        return false
    }

    private fun onChangeIsComplete(flow: StateFlow<*>?, fieldId: Int): Boolean {
        // Only fieldId 0 marks the flag and returns true; every other id returns false.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeTip(flow: StateFlow<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets bit 0x4 and notifies id 6, the same id that setVariable routes here.
     */
    override fun setCallbacks(Callbacks: TipCallbacks?) {
        mCallbacks = Callbacks
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    override fun setIsComplete(IsComplete: StateFlow<*>?) {
        // Registers the flow in slot 0, so its emissions arrive at onFieldChange with localFieldId
        // 0.
        updateStateFlowRegistration(0, IsComplete)
        mIsComplete = IsComplete
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    override fun setTip(Tip: StateFlow<*>?) {
        // Slot 1 ties this flow's emissions to onChangeTip.
        updateStateFlowRegistration(1, Tip)
        mTip = Tip
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(33)
        super.requestRebind()
    }

    /**
     * Ids 16, 33 and 6 go to the three setters; any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (16 == variableId) {
            setIsComplete(variable as StateFlow<*>?)
        } else if (33 == variableId) {
            setTip(variable as StateFlow<*>?)
        } else if (6 == variableId) {
            setCallbacks(variable as TipCallbacks?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        /**
         * Extra view ids that mapBindings resolves to indices 6 and 7; executeBindings never
         * touches these views.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = {
            val sparseIntArray = SparseIntArray()
            sparseIntArray.put(R.id.appbar, 6)
            sparseIntArray.put(R.id.header_bottom, 7)
            sparseIntArray
        }()
    }
}
