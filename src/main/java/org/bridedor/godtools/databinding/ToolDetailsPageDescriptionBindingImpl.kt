/*
 * Shows a tool's description in a single text view, taking it from a live translation or from the
 * live tool, and turns web URLs in it into links whose clicks go to a listener. Setters and
 * LiveData change callbacks only set bits in a shared dirty mask under a lock and then ask for a
 * rebind. executeBindings later takes and clears that mask, and it redraws the text when the
 * translation, tool or full-invalidate bit is set. A link click travels from the rewritten URL
 * spans through mCallback10 to _internalCallbackOnAutoLinkClicked, and from there to the current
 * link listener.
 */
package org.bridedor.godtools.databinding

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.util.LinkifyCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData

import org.ccci.gto.android.common.androidx.databinding.adapters.InterceptingUrlSpan
import org.bridedor.godtools.base.ui.util.LocaleTypefaceUtils
import org.bridedor.godtools.generated.callback.AutoLinkClickedListener
import org.bridedor.godtools.model.Tool
import org.bridedor.godtools.model.Translation
import org.bridedor.godtools.ui.tooldetails.LinkClickedListener
import org.fenvivex.godtools.android.R

class ToolDetailsPageDescriptionBindingImpl(bindingComponent: DataBindingComponent?, root: View) :
    ToolDetailsPageDescriptionBinding(bindingComponent, root, 2),
    AutoLinkClickedListener.Listener {
    /**
     * Bit mask of pending changes: 0x1 is the translation, 0x2 the tool, 0x4 the link listener and
     * 0x8 a full invalidation; init replaces the starting -1 with 0x8 through invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val mboundView0: AppCompatTextView
    @JvmField
    val mCallback10: org.ccci.gto.android.common.androidx.databinding.adapters.AutoLinkClickedListener

    /**
     * Routes a variable id to its setter, and returns false for ids this layout does not use so
     * the caller knows the value was not taken.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when {
            50 == variableId -> setTranslation(value as LiveData<Translation>?)
            47 == variableId -> setTool(value as LiveData<Tool>?)
            4 == variableId -> setAutoLinkListener(value as LinkClickedListener?)
            else -> return false
        }
        return true
    }

    /**
     * Registers the LiveData on slot 0 so that later changes to its value reach onFieldChange,
     * then marks bit 0x1 and schedules a rebind.
     */
    override fun setTranslation(value: LiveData<Translation>?) {
        updateLiveDataRegistration(0, value)
        this.mTranslation = value
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
        notifyPropertyChanged(50)
        requestRebind()
    }

    override fun setTool(value: LiveData<Tool>?) {
        updateLiveDataRegistration(1, value)
        this.mTool = value
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
        notifyPropertyChanged(47)
        requestRebind()
    }

    /**
     * The listener is not observed, and its bit 0x4 lies outside the 0xb mask used by
     * executeBindings, so swapping it leaves the text alone; clicks read whichever listener is set
     * when they happen.
     */
    override fun setAutoLinkListener(value: LinkClickedListener?) {
        this.mAutoLinkListener = value
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4 }
        notifyPropertyChanged(4)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Assigning 0x8 rather than OR-ing drops the other bits, but 0x8 alone is inside the 0xb mask,
     * so the next pass still recomputes the text.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    private fun onChangeTranslationValue(
        mTranslationValue: LiveData<Translation>?,
        fieldId: Int
    ): Boolean {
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

    private fun onChangeToolValue(mToolValue: LiveData<Tool>?, fieldId: Int): Boolean {
        when (fieldId) {
            // BR._all
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Slot 0 is the translation and slot 1 the tool, matching the updateLiveDataRegistration calls
     * in the setters; any other slot reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeTranslationValue(`object` as LiveData<Translation>?, fieldId)
            1 -> return onChangeToolValue(`object` as LiveData<Tool>?, fieldId)
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Copying and zeroing the flags inside the lock means that a change arriving mid-pass sets
        // its bit again and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val mTranslation = this.mTranslation
        val mTool = this.mTool
        var description: CharSequence = ""
        // 0xb is 0x1, 0x2 and 0x8 together. For example, a translation whose description is "Hi"
        // wins over the tool's text, while a null translation value, or a translation without a
        // description, falls back to the tool's description and then to an empty string.
        if ((dirtyFlags and 0xbL) != 0L) {
            val translationValue = mTranslation?.value
            val toolValue = mTool?.value
            val context = root.context
            // prefer the translated description in the language's typeface, fall back to the tool description
            description = translationValue?.description?.let {
                LocaleTypefaceUtils.applyTypefaceSpan(
                    it,
                    context?.let { ctx -> LocaleTypefaceUtils.getTypeface(ctx, translationValue.languageCode) }
                )
            } ?: toolValue?.description ?: ""
        }

        if ((dirtyFlags and 0xbL) != 0L) {
            val text = SpannableString(description)
            // addLinks returns true only when it found at least one web URL, so plain text skips
            // the span rewriting and the movement method.
            val linked = LinkifyCompat.addLinks(text, Linkify.WEB_URLS)
            if (linked) {
                // route link clicks through the auto link listener
                for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
                    text.setSpan(
                        InterceptingUrlSpan(span, mCallback10),
                        text.getSpanStart(span),
                        text.getSpanEnd(span),
                        text.getSpanFlags(span)
                    )
                    text.removeSpan(span)
                }
            }
            TextViewBindingAdapter.setText(mboundView0, text)
            // Taps only reach the spans through LinkMovementMethod, which is installed only when
            // links were found and the view allows clickable links.
            if (linked && mboundView0.linksClickable) {
                mboundView0.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Forwards the clicked URL to the listener set at click time; with no listener, nothing is
     * forwarded.
     */
    override fun _internalCallbackOnAutoLinkClicked(sourceId: Int, url: String) {
        mAutoLinkListener?.onLinkClicked(url)
    }

    init {
        val bindings: Array<Any?> =
            ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)
        mboundView0 = bindings[0] as AppCompatTextView
        mboundView0.tag = null
        root.setTag(R.id.dataBinding, this)
        // The source id 1 comes back as sourceId on each click, but only one link callback exists
        // here, so the id is never inspected.
        mCallback10 = AutoLinkClickedListener(
            this,
            1
        )
        // Forces the first pass to bind the text even before any variable is set; in that case the
        // text is an empty string.
        invalidateAll()
    }
}
