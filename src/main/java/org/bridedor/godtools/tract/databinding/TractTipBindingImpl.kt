/*
 * Binds a tip card: a header icon whose background and badge show whether the tip is complete, a
 * localized label naming the tip type, a progress bar sized to the tip's page count, and a pager
 * with a close control. The completion state arrives as LiveData registered as local field 0, so a
 * change to its value marks dirty bit 0x1 and triggers the same executeBindings pass the setters
 * use. executeBindings clears the dirty bits under the lock and updates only the views whose
 * inputs changed. Page selection and close clicks are routed back through the callback classes
 * created in init.
 */
package org.bridedor.godtools.tract.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.imageview.ShapeableImageView


import org.ccci.gto.android.common.androidx.viewpager2.databinding.setOnPageChangeCallback
import org.ccci.gto.android.common.util.content.getString
import org.bridedor.godtools.tract.generated.callback.OnClickListener
import org.bridedor.godtools.tract.generated.callback.OnPageSelected
import org.bridedor.godtools.tract.ui.tips.TipCallbacks
import org.bridedor.godtools.tract.ui.tips.getDoneDrawable
import org.bridedor.godtools.tract.ui.tips.getDrawable
import org.bridedor.godtools.tract.ui.tips.setInsetImageDrawable
import org.bridedor.godtools.xml.model.Manifest
import org.bridedor.godtools.xml.model.tips.Tip
import org.fenvivex.godtools.android.BR
import org.fenvivex.godtools.android.R

/**
 * Extra ids resolved into binding slots 6 and 7, which the constructor casts to the Guideline and
 * Barrier.
 */
val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
    put(R.id.appbar, 6)
    put(R.id.header_bottom, 7)
}

class TractTipBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : TractTipBinding(
    component,
    view,
    1,
    bindings[6] as Guideline,
    bindings[7] as Barrier,
    bindings[3] as ShapeableImageView,
    bindings[4] as TextView,
    bindings[5] as ViewPager2,
    bindings[2] as ProgressBar
),
    OnPageSelected.Listener,
    OnClickListener.Listener {
    /**
     * Pending work bits: 0x1 isComplete, 0x2 tip, 0x4 callbacks, 0x8 full rebind. Bits 0x10 to
     * 0x80 are set inside executeBindings to record whether isComplete is false or true.
     */
    var mDirtyFlags = -0x1L
    val mboundView0: ConstraintLayout
    val mboundView1: ImageView
    // callbacks
    val mCallback6: org.ccci.gto.android.common.androidx.viewpager2.databinding.OnPageSelected
    val mCallback5: View.OnClickListener

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds))

    init {
        icon.setTag(null)
        label.setTag(null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as ImageView
        mboundView1.setTag(null)
        pages.setTag(null)
        progress.setTag(null)
        view.setTag(R.id.dataBinding, this)
        mCallback6 = OnPageSelected(this, 2)
        mCallback5 = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local field 0 is the isComplete LiveData registered in setIsComplete; any other id
            // is ignored.
            0 -> return onChangeIsComplete(`object` as LiveData<Boolean>, fieldId)
        }
        return false
    }

    private fun onChangeIsComplete(isComplete: LiveData<Boolean>, fieldId: Int): Boolean {
        // Only a whole-object change counts; returning true tells the base binding to schedule a
        // rebind with bit 0x1 set.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val isComplete: LiveData<Boolean>? = mIsComplete
        val tip: Tip? = mTip
        var isCompleteValue = false
        var iconBackground: Drawable? = null
        if (dirtyFlags and 0xbL != 0L) {
            // read isComplete.getValue()
            isCompleteValue = ViewDataBinding.safeUnbox(isComplete?.value)
            if (dirtyFlags and 0xbL != 0L) {
                dirtyFlags = dirtyFlags or
                        if (isCompleteValue) 0x20L else 0x10L
            }
            if (dirtyFlags and 0x9L != 0L) {
                dirtyFlags = dirtyFlags or
                        if (isCompleteValue) 0x80L else 0x40L
            }
            // The background depends only on completion (mask 0x9, isComplete or full rebind), so
            // a change of tip alone leaves it untouched.
            if (dirtyFlags and 0x9L != 0L) {
                // read isCompleteValue ? @drawable/bkg_tips_tip_done : @drawable/bkg_tips_tip
                iconBackground = AppCompatResources.getDrawable(
                    icon.context,
                    if (isCompleteValue) R.drawable.bkg_tips_tip_done else R.drawable.bkg_tips_tip
                )
            }
        }
        var type: Tip.Type? = null
        var typeLabel: String? = null
        var labelColor = 0
        var tipPagesSize = 0
        if (dirtyFlags and 0xaL != 0L) {
            // read tip.manifest
            val manifest = tip?.manifest
            // read tip.pages
            val tipPages = tip?.pages
            // read tip.type
            type = tip?.type
            // The label color is always the manifest default, not a per-tip color.
            labelColor = Manifest.DEFAULT_TEXT_COLOR
            tipPagesSize = tipPages?.size ?: 0
            // A null type gets the same label as TIP. The string is looked up in the manifest's
            // locale; for example, an ASK tip shows tract_tips_type_ask in that language.
            val stringRes = when (type) {
                Tip.Type.ASK -> R.string.tract_tips_type_ask
                Tip.Type.CONSIDER -> R.string.tract_tips_type_consider
                Tip.Type.TIP, null -> R.string.tract_tips_type_tip
                Tip.Type.PREPARE -> R.string.tract_tips_type_prepare
                Tip.Type.QUOTE -> R.string.tract_tips_type_quote
            }
            typeLabel = root.context.getString(manifest?.locale, stringRes)
        }
        var drawableDone: Drawable? = null
        var drawableIcon: Drawable? = null
        // 0x20 or 0x10 was set whenever isComplete or tip changed. type is read again here
        // because, when only isComplete changed, the 0xa block was skipped and type would still be
        // null.
        if (dirtyFlags and 0x30L != 0L) {
            // read tip?.type
            if (tip != null) {
                type = tip.type
            }
            if (dirtyFlags and 0x20L != 0L) {
                drawableDone = getDoneDrawable(type, root.context)
            }
            if (dirtyFlags and 0x10L != 0L) {
                drawableIcon = getDrawable(type, root.context)
            }
        }
        // read isCompleteValue ? drawableDone : drawableIcon
        val badge: Drawable? = if (dirtyFlags and 0xbL != 0L) {
            // Example: isComplete true sets 0x20, so only the done drawable is built and used as
            // the badge; false sets 0x10 and the type's regular icon is used.
            if (isCompleteValue) drawableDone else drawableIcon
        } else null
        if (dirtyFlags and 0x9L != 0L) {
            icon.background = iconBackground
        }
        if (dirtyFlags and 0xbL != 0L) {
            // The badge is inset by tract_tips_badge_padding inside the icon whose background was
            // set just above.
            setInsetImageDrawable(
                icon,
                badge,
                icon.resources.getDimension(R.dimen.tract_tips_badge_padding)
            )
        }
        if (dirtyFlags and 0xaL != 0L) {
            TextViewBindingAdapter.setText(label, typeLabel)
            label.setTextColor(labelColor)
            // The page count sets the maximum; with no tip it is 0.
            progress.max = tipPagesSize
        }
        // Listeners attach once, on the full rebind. The click callback reads mCallbacks when
        // fired, so setCallbacks needs no view update and its bit 0x4 is in no mask.
        if (dirtyFlags and 0x8L != 0L) {
            mboundView1.setOnClickListener(mCallback5)
            pages.setOnPageChangeCallback(null, mCallback6)
        }
    }

    override fun setIsComplete(isComplete: LiveData<Boolean>?) {
        updateLiveDataRegistration(0, isComplete)
        mIsComplete = isComplete
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.isComplete)
        super.requestRebind()
    }

    override fun setTip(tip: Tip?) {
        mTip = tip
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.tip)
        super.requestRebind()
    }

    override fun setCallbacks(callbacks: TipCallbacks?) {
        mCallbacks = callbacks
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.callbacks)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.isComplete == variableId) {
            setIsComplete(variable as LiveData<Boolean>?)
        } else if (BR.tip == variableId) {
            setTip(variable as Tip?)
        } else if (BR.callbacks == variableId) {
            setCallbacks(variable as TipCallbacks?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The close control asks the callbacks to close the tip with false; it does nothing until
     * callbacks are set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        // localize variables for thread safety
        val callbacks = mCallbacks
        if (callbacks != null) {
            // callbacks.closeTip(false)
            callbacks.closeTip(false)
        }
    }

    override fun _internalCallbackOnPageSelected(sourceId: Int, callbackArg_0: Int) {
        // Pager positions start at 0, so position 2 shows progress 3, and the first page already
        // fills one step.
        progress.progress = callbackArg_0 + 1
    }
}
