/*
 * Binds a tract page layout: a root frame with the page background color, a background image, an
 * included call-to-action binding, a tip button and the page content layout whose first card can
 * bounce. Setters and LiveData changes only record dirty bits and request a rebind.
 * executeBindings later takes and clears those bits under a lock, recomputes only the values whose
 * bits are set, pushes them into the views and then runs the included binding. A click on the tip
 * button goes to _internalCallbackOnClick, which looks up the page's tip and asks the hosting
 * activity to show it.
 */
package org.bridedor.godtools.tool.tract.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout

import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.sqlite.SQLite

import coil.network.RealNetworkObserver

import com.github.ajalt.colormath.model.RGB
import com.google.android.material.imageview.ShapeableImageView

import io.ktor.util.setInsetImageDrawable

import kotlin.io.convertColorToDrawable
import kotlin.math.getDoneDrawable
import kotlin.math.getDrawable
import kotlin.text.visibleIf

import okhttp3.MediaType

import org.ccci.gto.android.common.material.shape.AngledCutCornerTreatment
import org.bridedor.godtools.base.tool.widget.SimpleScaledPicassoImageView
import org.bridedor.godtools.shared.tool.parser.model.Gravity
import org.bridedor.godtools.shared.tool.parser.model.ImageScaleType
import org.bridedor.godtools.shared.tool.parser.model.Resource
import org.bridedor.godtools.shared.tool.parser.model.page.Page
import org.bridedor.godtools.shared.tool.parser.model.tips.Tip
import org.bridedor.godtools.shared.tool.parser.model.tract.CallToAction
import org.bridedor.godtools.shared.tool.parser.model.tract.TractPage
import org.bridedor.godtools.tool.cyoa.generated.callback.OnClickListener
import org.bridedor.godtools.tool.tract.generated.callback.OnClickListener.Listener
import org.bridedor.godtools.tract.activity.TractActivity
import org.bridedor.godtools.tract.adapter.ManifestPagerAdapter
import org.bridedor.godtools.tract.ui.controller.PageController
import org.bridedor.godtools.tract.widget.PageContentLayout
import org.fenvivex.godtools.android.R

/**
 * Binding slots: 0 root frame, 1 background image, 2 page content layout, 3 tip button, 4 the
 * included call-to-action binding and 5 the ComposeView registered under R.id.hero in
 * sViewsWithIds.
 */
class TractPageBindingImpl private constructor(view: View, bindings: Array<Any?>) : TractPageBinding(
    null,
    view,
    bindings[5] as ComposeView,
    bindings[2] as PageContentLayout
), Listener {
    /**
     * Source bits: 0x1 cardsDiscovered, 0x2 local field 1, 0x4 enableTips, 0x8
     * isCallToActionTipComplete, 0x10 isVisible, 0x20 callbacks, 0x40 page, 0x80 controller, 0x100
     * full invalidation. executeBindings adds derived bits 0x200/0x400 (tip not
     * complete/complete), 0x2000/0x4000 (tips off/on) and 0x8000/0x10000 (hidden/visible). The -1
     * start value is replaced by 0x100 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    // views
    val mboundView0: FrameLayout
    val mboundView1: SimpleScaledPicassoImageView
    /**
     * Child binding taken from slot 4. Its lifecycle owner, invalidation, pending state and
     * execution are all driven from this class.
     */
    val mboundView2: TractPageCallToActionBindingImpl
    val mboundView3: ShapeableImageView
    val mCallback4: OnClickListener

    /**
     * Maps the six views of the inflated layout, with the included layout and the hero id resolved
     * through the companion tables.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 6, sIncludes, sViewsWithIds))

    init {
        mboundView0 = bindings[0] as FrameLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as SimpleScaledPicassoImageView
        mboundView1.tag = null
        mboundView2 = bindings[4] as TractPageCallToActionBindingImpl
        // Links the child to this binding.
        mboundView2.mContainingBinding = this
        mboundView3 = bindings[3] as ShapeableImageView
        mboundView3.tag = null
        pageContentLayout.tag = null
        setRootTag(view)
        // Source id 1 comes back to _internalCallbackOnClick. The listener is attached to the tip
        // button only on a full rebind.
        mCallback4 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * All setters follow one pattern: store the value, OR in the bit under the lock, notify the
     * property id, then request a rebind. The actual view update is deferred to executeBindings.
     */
    override fun setIsVisible(isVisible: Boolean?) {
        this.mIsVisible = isVisible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    override fun setCallbacks(callbacks: PageController.Callbacks?) {
        this.mCallbacks = callbacks
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    override fun setCardsDiscovered(cardsDiscovered: LiveData<Boolean?>?) {
        // Registers the LiveData under local field 0. Later value changes then arrive in
        // onFieldChange and set the same 0x1 bit.
        updateLiveDataRegistration(0, cardsDiscovered)
        mCardsDiscovered = cardsDiscovered
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    override fun setController(controller: PageController?) {
        this.mController = controller
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun setEnableTips(enableTips: LiveData<Boolean?>?) {
        updateLiveDataRegistration(2, enableTips)
        mEnableTips = enableTips
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun setIsCallToActionTipComplete(isCallToActionTipComplete: LiveData<Boolean?>?) {
        updateLiveDataRegistration(3, isCallToActionTipComplete)
        mIsCallToActionTipComplete = isCallToActionTipComplete
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    override fun setPage(page: TractPage?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(26)
        super.requestRebind()
    }

    /**
     * Forwards the owner so the child's LiveData are observed with the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mboundView2.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Routes a LiveData change by the local field id it was registered under. Only fieldId 0, a
     * value change, marks a bit. Any other case returns false, so nothing is rebound.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeCardsDiscovered(`object` as LiveData<*>?, fieldId)
            1 -> {
                `object` as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2
                    }
                    return true
                }
            }
            2 -> return onChangeEnableTips(`object` as LiveData<*>?, fieldId)
            3 -> return onChangeIsCallToActionTipComplete(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeCardsDiscovered(cardsDiscoveredObj: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    private fun onChangeEnableTips(enableTipsObj: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    private fun onChangeIsCallToActionTipComplete(
        isCallToActionTipCompleteObj: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being erased.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Reads each variable once, so a setter running concurrently cannot change values partway
        // through the pass.
        val isVisible = mIsVisible
        val callbacks = mCallbacks
        val page = mPage
        val cardsDiscovered = mCardsDiscovered
        val enableTips = mEnableTips
        val isCallToActionTipComplete = mIsCallToActionTipComplete

        // Matches invalidation, cardsDiscovered or isVisible. A null isVisible unboxes to false
        // and so selects 0x8000.
        val isVisibleDirty = dirtyFlags and 0x111L
        var safeUnboxIsVisible = false
        if (isVisibleDirty != 0L) {
            safeUnboxIsVisible = ViewDataBinding.safeUnbox(isVisible)
            if (isVisibleDirty != 0L) {
                if (safeUnboxIsVisible) {
                    dirtyFlags = dirtyFlags or 0x10000L
                } else {
                    dirtyFlags = dirtyFlags or 0x8000L
                }
            }
        }

        var layoutDirection = 0
        var hasBackgroundImage = false
        var backgroundImageScaleType: ImageScaleType? = null
        var backgroundColor: RGB? = null
        var backgroundImageGravity: Gravity? = null
        var callToAction: CallToAction? = null
        var resource: Resource? = null
        // Page-derived values are rebuilt only on a page change or full rebind. With a null page
        // the defaults from Page are used, and callToAction and resource stay null, so
        // hasBackgroundImage is false.
        if ((dirtyFlags and 0x140L) != 0L) {
            layoutDirection = Room.getLayoutDirection(page)
            backgroundImageScaleType = page?.backgroundImageScaleType ?: Page.DEFAULT_BACKGROUND_IMAGE_SCALE_TYPE
            backgroundColor = page?.backgroundColor ?: Page.DEFAULT_BACKGROUND_COLOR
            backgroundImageGravity = page?.backgroundImageGravity ?: Page.DEFAULT_BACKGROUND_IMAGE_GRAVITY
            if (page != null) {
                callToAction = page.callToAction
                resource = MediaType.Companion.getResource(page, page._backgroundImage)
            }
            hasBackgroundImage = resource != null
        }

        // The tips flag is unboxed on a page, enableTips or full change. Its result picks 0x4000
        // or 0x2000, which later decide showTip.
        val enableTipsDirty = dirtyFlags and 0x144L
        var safeUnboxEnableTips = false
        if (enableTipsDirty != 0L) {
            safeUnboxEnableTips = ViewDataBinding.safeUnbox(enableTips?.value)
            if (enableTipsDirty != 0L) {
                if (safeUnboxEnableTips) {
                    dirtyFlags = dirtyFlags or 0x4000L
                } else {
                    dirtyFlags = dirtyFlags or 0x2000L
                }
            }
        }

        // Example: only isCallToActionTipComplete changes, to true. The flags are 0x8, which adds
        // 0x400, so the done background is loaded here and the done icon below. Visibility is left
        // alone because 0x144 & 0x8 is 0.
        val tipCompleteDirty = dirtyFlags and 0x148L
        var safeUnboxIsCallToActionTipComplete = false
        var tipBackground: Drawable? = null
        if (tipCompleteDirty != 0L) {
            safeUnboxIsCallToActionTipComplete = ViewDataBinding.safeUnbox(isCallToActionTipComplete?.value)
            if (tipCompleteDirty != 0L) {
                if (safeUnboxIsCallToActionTipComplete) {
                    dirtyFlags = dirtyFlags or 0x400L
                } else {
                    dirtyFlags = dirtyFlags or 0x200L
                }
            }
            if ((dirtyFlags and 0x108L) != 0L) {
                dirtyFlags = dirtyFlags or (if (safeUnboxIsCallToActionTipComplete) 4096L else 2048L)
            }
            if ((dirtyFlags and 0x108L) != 0L) {
                tipBackground = SQLite.getDrawable(
                    mboundView3.context,
                    if (safeUnboxIsCallToActionTipComplete) R.drawable.bkg_tips_tip_done else R.drawable.bkg_tips_tip
                )
            }
        }

        var tipDoneDrawable: Drawable? = null
        var tipDrawable: Drawable? = null
        var showTip = false
        // callToAction is re-read from the page here, because the page block above may not have
        // run in this pass. The tip is found through the manifest's tips by the call to action's
        // tipId.
        if ((dirtyFlags and 0x4600L) != 0L) {
            if (page != null) {
                callToAction = page.callToAction
            }
            val tip: Tip? = if (callToAction != null) {
                val manifest = callToAction.manifest
                manifest.tips[callToAction.tipId]
            } else {
                null
            }
            if ((dirtyFlags and 0x600L) != 0L) {
                val type = tip?.type
                // Only the drawable for the state chosen by the derived bits is resolved. The
                // other one stays null.
                tipDoneDrawable = if ((dirtyFlags and 0x400L) != 0L) getDoneDrawable(type, root.context) else null
                tipDrawable = if ((dirtyFlags and 0x200L) != 0L) getDrawable(type, root.context) else null
            }
            // Showing the tip needs tips switched on (0x4000) and a tip that actually exists.
            showTip = (dirtyFlags and 0x4000L) != 0L && tip != null
        }

        // bounce the first card only while the cards haven't been discovered yet
        val bounceIfUndiscovered = if ((dirtyFlags and 0x10000L) != 0L) {
            // A null cardsDiscovered value unboxes to false, so the first card bounces.
            !ViewDataBinding.safeUnbox(cardsDiscovered?.value)
        } else {
            false
        }
        val tipImageDirty = dirtyFlags and 0x148L
        val tipImage = if (tipImageDirty != 0L) {
            // Picks the drawable that matches the completion state computed above.
            if (safeUnboxIsCallToActionTipComplete) tipDoneDrawable else tipDrawable
        } else {
            null
        }
        val tipVisibilityDirty = dirtyFlags and 0x144L
        // When tip visibility is not dirty, showTip is forced false. The view is then not touched
        // either, because of the matching check further down.
        if (tipVisibilityDirty == 0L || !safeUnboxEnableTips) {
            showTip = false
        }
        val bounceDirty = dirtyFlags and 0x111L
        // Bouncing needs the page visible (0x10000) and the cards still undiscovered. For example,
        // visible true and cardsDiscovered false gives true.
        val bounceFirstCard = if (bounceDirty != 0L && safeUnboxIsVisible) bounceIfUndiscovered else false

        if ((dirtyFlags and 0x140L) != 0L) {
            mboundView0.background = convertColorToDrawable(backgroundColor)
            visibleIf(mboundView1, hasBackgroundImage)
            WindowCompat.bindScaledResource(mboundView1, resource, backgroundImageScaleType, backgroundImageGravity)
            mboundView2.setCallToAction(callToAction)
            mboundView2.setPage(page)
            // layoutDirection is only applied when the runtime SDK is 17 or higher.
            if (ViewDataBinding.SDK_INT >= 17) {
                mboundView1.layoutDirection = layoutDirection
            }
        }
        if ((dirtyFlags and 0x120L) != 0L) {
            mboundView2.setCallbacks(callbacks)
        }
        if ((dirtyFlags and 0x108L) != 0L) {
            mboundView3.background = tipBackground
        }
        // Only a full rebind sets 0x100. So the click listener and the cut bottom corners are set
        // up once, not on every change. The two corner treatments take the same two dimensions in
        // swapped order.
        if ((dirtyFlags and 0x100L) != 0L) {
            mboundView3.setOnClickListener(mCallback4)
            val context = root.context
            val bottomRightCorner = AngledCutCornerTreatment(
                context.resources.getDimension(R.dimen.tool_tips_arrow_size),
                context.resources.getDimension(R.dimen.tool_tips_arrow_width) / 2.0f
            )
            val bottomLeftCorner = AngledCutCornerTreatment(
                context.resources.getDimension(R.dimen.tool_tips_arrow_width) / 2.0f,
                context.resources.getDimension(R.dimen.tool_tips_arrow_size)
            )
            val builder = mboundView3.shapeAppearanceModel.toBuilder()
            builder.setBottomRightCorner(bottomRightCorner)
            builder.setBottomLeftCorner(bottomLeftCorner)
            mboundView3.shapeAppearanceModel = builder.build()
        }
        if (tipVisibilityDirty != 0L) {
            visibleIf(mboundView3, showTip)
        }
        if (tipImageDirty != 0L) {
            // Three insets share one padding dimension, and the last one uses
            // tool_tips_arrow_padding_arrow.
            setInsetImageDrawable(
                mboundView3,
                tipImage,
                mboundView3.resources.getDimension(R.dimen.tool_tips_arrow_padding),
                mboundView3.resources.getDimension(R.dimen.tool_tips_arrow_padding),
                mboundView3.resources.getDimension(R.dimen.tool_tips_arrow_padding),
                mboundView3.resources.getDimension(R.dimen.tool_tips_arrow_padding_arrow)
            )
        }
        if (bounceDirty != 0L) {
            pageContentLayout.setBounceFirstCard(bounceFirstCard)
        }
        // The child binding runs at the end of every pass, after any new call to action, page or
        // callbacks have been handed to it above.
        mboundView2.executeBindingsInternal()
    }

    /**
     * Bindings are pending if this binding has any dirty bit, or if the child reports pending
     * work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Setting 0x100 is enough to recompute everything, because each source mask in executeBindings
     * includes 0x100 and the derived bits follow from those masks.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
        }
        mboundView2.invalidateAll()
        super.requestRebind()
    }

    /**
     * Dispatches by generated variable id and returns false for ids this layout does not declare.
     * Each cast fails for a value of the wrong type.
     */
    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        var variableSet = true
        if (18 == variableId) {
            setIsVisible(variableValue as Boolean?)
        } else if (6 == variableId) {
            setCallbacks(variableValue as PageController.Callbacks?)
        } else if (26 == variableId) {
            setPage(variableValue as TractPage?)
        } else if (7 == variableId) {
            setCardsDiscovered(variableValue as LiveData<Boolean?>?)
        } else if (10 == variableId) {
            setController(variableValue as PageController?)
        } else if (17 == variableId) {
            // this variable has no setter, the value is only type-checked
            variableValue as LiveData<*>?
        } else if (12 == variableId) {
            setEnableTips(variableValue as LiveData<Boolean?>?)
        } else if (15 == variableId) {
            setIsCallToActionTipComplete(variableValue as LiveData<Boolean?>?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Does nothing unless the controller, page, call to action and tip are all present. The
     * callbacks are cast to ManifestPagerAdapter and its callbacks to TractActivity, so any other
     * types throw ClassCastException.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        // localize variables for thread safety
        val controller = mController
        val page = mPage
        if (controller != null && page != null) {
            val callToAction = page.callToAction
            if (callToAction != null) {
                val manifest = callToAction.manifest
                val tipId = callToAction.tipId
                val tip: Tip? = manifest.tips[tipId]
                if (tip != null) {
                    val pageCallbacks = controller.binding.mCallbacks
                    if (pageCallbacks != null) {
                        val adapterCallbacks = (pageCallbacks as ManifestPagerAdapter).callbacks
                        if (adapterCallbacks != null) {
                            (adapterCallbacks as TractActivity).showTip(tip)
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val sIncludes = RealNetworkObserver(6)

        init {
            // Declares that slot 2 includes tract_page_call_to_action, with its binding placed in
            // slot 4, which init reads as mboundView2.
            sIncludes.setIncludes(
                2,
                intArrayOf(4),
                intArrayOf(R.layout.tract_page_call_to_action),
                arrayOf("tract_page_call_to_action")
            )
        }

        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Puts the view with id hero into slot 5, which the constructor casts to ComposeView.
            sViewsWithIds.put(R.id.hero, 5)
        }
    }
}
