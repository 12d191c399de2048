/*
 * Binds one tool card in a list. It watches six observable inputs and one plain Tool value, and
 * pushes derived text, visibility, layout direction, selection state and click handlers into the
 * card's views. The six inputs are the banner, download progress, primary translation, callbacks,
 * parallel language and parallel translation. Each input change sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under a lock, recomputes
 * only what the set bits touch, then writes the results to the views. Clicks on the card and its
 * three buttons go through one dispatcher keyed by source id, which reads the current callbacks,
 * tool and translations at click time.
 */
package org.bridedor.godtools.databinding

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.google.android.material.button.MaterialButton
import java.util.Locale
import org.bridedor.godtools.base.tool.model.getTranslationName
import org.bridedor.godtools.base.ui.databinding.bindAttachment
import org.bridedor.godtools.base.ui.view.DaggerPicassoImageView
import org.bridedor.godtools.download.manager.DownloadProgress
import org.bridedor.godtools.download.manager.databinding.bindProgress
import org.bridedor.godtools.generated.callback.OnClickListener
import org.bridedor.godtools.model.Attachment
import org.bridedor.godtools.model.Language
import org.bridedor.godtools.model.Tool
import org.bridedor.godtools.model.Translation
import org.bridedor.godtools.ui.tools.ToolsAdapterCallbacks
import org.ccci.gto.android.common.databinding.adapters.visibleIf
import org.ccci.gto.android.common.util.content.localize
import org.fenvivex.godtools.android.R

/**
 * Each slot of the bindings array is cast to the view type the superclass expects. Slots 0–9 come
 * from tagged views, and slots 10–12 come from the ids mapped in sViewsWithIds (two Guidelines and
 * the actions Barrier). The count 6 matches the six local field ids 0–5 that onFieldChange
 * handles.
 */
class ToolsListItemToolBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ToolsListItemToolBinding(
    bindingComponent,
    view,
    6,
    bindings[8] as MaterialButton?,
    bindings[9] as AppCompatImageView?,
    bindings[7] as MaterialButton?,
    bindings[12] as Barrier?,
    bindings[2] as DaggerPicassoImageView?,
    bindings[1] as ConstraintLayout?,
    bindings[3] as ProgressBar?,
    bindings[5] as TextView?,
    bindings[11] as Guideline?,
    bindings[10] as Guideline?,
    bindings[0] as CardView?,
    bindings[6] as AppCompatTextView?,
    bindings[4] as AppCompatTextView?
), OnClickListener.Listener {
    /**
     * Builds the bindings array by walking the view tree for 13 views. Views without tags are
     * found through the id-to-slot table in the companion object.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sViewsWithIds)
    )

    /**
     * mDirtyFlags holds the input bits and the branch bits described in executeBindings. Input
     * bits: 0x1 banner, 0x2 download progress, 0x4 primary translation, 0x8 callbacks, 0x10
     * parallel language, 0x20 parallel translation, 0x40 tool, 0x80 rebind everything. Branch bits
     * are added only inside executeBindings. Every read and write of this field goes through
     * synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long
    /**
     * Four click listeners are created once in init and attached only on a full rebind. Each
     * carries the source id that _internalCallbackOnClick switches on: 1 is the card root, 2 is
     * open, 3 is details, 4 is favorite.
     */
    @JvmField
    val mCallback6: View.OnClickListener
    @JvmField
    val mCallback9: View.OnClickListener
    @JvmField
    val mCallback8: View.OnClickListener
    @JvmField
    val mCallback7: View.OnClickListener

    init {
        // All bits are set before any variable arrives. invalidateAll below then narrows this to
        // 0x80, which is part of every input mask, so the first executeBindings computes and
        // writes every view.
        mDirtyFlags = -0x1

        // Clears the layout tags on the bound views, then stores this binding on the root under
        // R.id.dataBinding so the binding can be found from the view.
        actionDetails.tag = null
        actionFavorite.tag = null
        actionOpen.tag = null
        banner.tag = null
        content.tag = null
        downloadProgress.tag = null
        languageParallel.tag = null
        root.tag = null
        tagline.tag = null
        title.tag = null
        view.setTag(R.id.dataBinding, this)

        // The number passed to OnClickListener is the sourceId later received by
        // _internalCallbackOnClick.
        mCallback6 = OnClickListener(this, 1)
        mCallback9 = OnClickListener(this, 4)
        mCallback8 = OnClickListener(this, 3)
        mCallback7 = OnClickListener(this, 2)
        invalidateAll()
    }

    // callback impls
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // The fields are copied into locals before they are tested, so another thread reassigning
        // a field cannot turn a checked non-null into null mid-branch.
        when (sourceId) {
            // root
            1 -> {
                // localize variables for thread safety
                val mTool = mTool
                val mPrimaryTranslation = mPrimaryTranslation
                val mCallbacks = mCallbacks
                val mParallelTranslation = mParallelTranslation
                // The tool opens only when the callbacks field, its value, and both translation
                // LiveData holders are non-null. The translation values themselves may still be
                // null when passed to openTool.
                if (mCallbacks != null) {
                    val callbacks = mCallbacks.get()
                    if (callbacks != null && mPrimaryTranslation != null) {
                        val primaryTranslation = mPrimaryTranslation.value
                        if (mParallelTranslation != null) {
                            callbacks.openTool(mTool, primaryTranslation, mParallelTranslation.value)
                        }
                    }
                }
            }
            // actionOpen
            2 -> {
                // localize variables for thread safety
                val mTool = mTool
                val mPrimaryTranslation = mPrimaryTranslation
                val mCallbacks = mCallbacks
                val mParallelTranslation = mParallelTranslation
                if (mCallbacks != null) {
                    val callbacks = mCallbacks.get()
                    if (callbacks != null && mPrimaryTranslation != null) {
                        val primaryTranslation = mPrimaryTranslation.value
                        if (mParallelTranslation != null) {
                            callbacks.openTool(mTool, primaryTranslation, mParallelTranslation.value)
                        }
                    }
                }
            }
            // actionDetails
            3 -> {
                // localize variables for thread safety
                val mCallbacks = mCallbacks
                val mTool = mTool
                // mCallbacks != null
                // mTool != null
                if (mCallbacks != null) {
                    val callbacks = mCallbacks.get()
                    // callbacks != null
                    if (callbacks != null) {
                        // Details needs only the tool's code. If no tool is bound, the click does
                        // nothing.
                        mTool?.let { callbacks.onToolInfo(it.code) }
                    }
                }
            }
            // actionFavorite
            4 -> {
                // localize variables for thread safety
                val mTool = mTool
                val mPrimaryTranslation = mPrimaryTranslation
                val mCallbacks = mCallbacks
                val mParallelTranslation = mParallelTranslation
                // mTool != null
                if (mTool != null) {
                    // Favorite toggles on isAdded. An added tool is removed, and a tool that is
                    // not added is added by its code.
                    if (mTool.isAdded) {
                        // mCallbacks != null
                        if (mCallbacks != null) {
                            val callbacks = mCallbacks.get()
                            // mPrimaryTranslation != null
                            if (callbacks != null && mPrimaryTranslation != null) {
                                val primaryTranslation = mPrimaryTranslation.value
                                // Removal prefers the primary translation's value. If that value
                                // is null, it falls back to the parallel translation's value,
                                // which may itself be null.
                                if (primaryTranslation == null) {
                                    if (mParallelTranslation != null) {
                                        callbacks.removeTool(
                                            mTool,
                                            mParallelTranslation.value
                                        )
                                    }
                                } else {
                                    callbacks.removeTool(
                                        mTool,
                                        primaryTranslation
                                    )
                                }
                            }
                        }
                    } else {
                        if (mCallbacks != null) {
                            val callbacks = mCallbacks.get()
                            // callbacks != null
                            if (callbacks != null) {
                                callbacks.addTool(mTool.code)
                            }
                        }
                    }
                }
            }
        }
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // The flags are taken and reset inside the lock. A variable set while the rest of this
        // method runs therefore leaves new bits behind and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Inputs are snapshotted into locals, and every derived value starts at a neutral default.
        // A block whose mask does not match leaves its default, and that default is never written
        // because the matching view update is gated by the same mask.
        val mBanner = mBanner
        val mTool = mTool
        val mDownloadProgress = mDownloadProgress
        val mPrimaryTranslation = mPrimaryTranslation
        val mParallelLanguage = mParallelLanguage
        val mParallelTranslation = mParallelTranslation
        var bannerValue: Attachment? = null
        var bindingIsTract = false
        var bindingIsAdded = false
        var downloadProgressValue: DownloadProgress? = null
        var primaryTranslationValue: Translation? = null
        var primaryTranslationValueCode: Locale? = null
        var bindingIsVisible = false
        var bindingCategory: String? = null
        var bindingPrimaryTranslationIsNull = false
        var parallelLanguageValueDisplayName: String? = null
        var parallelLanguageValue: Language? = null
        var parallelLanguageValueCode: Locale? = null
        var primaryTranslationValueLayoutDirection = 0
        var parallelLanguageValueIsNotNull = false
        var bindingPrimaryTranslation: Translation? = null
        var bindingTranslationName: CharSequence? = null
        var bindingLanguageParallelVisible = false
        // Masks combine input bits. For example, 0xd4 = 0x80|0x40|0x10|0x04, so the block runs on
        // a full rebind or when the tool, parallel language or primary translation changes.
        if (dirtyFlags and 0x81L != 0L) {
            if (mBanner != null) {
                bannerValue = mBanner.value
            }
        }
        if (dirtyFlags and 0xf4L != 0L) {
            if (dirtyFlags and 0xd4L != 0L) {
                // Records which branch of the tract test was taken: 0x8000 if the tool is a tract,
                // 0x4000 if not. The parallel-language block at 326 then reads the parallel
                // language only when it can matter.
                bindingIsTract = mTool?.type == Tool.Type.TRACT
                if (dirtyFlags and 0xd4L != 0L) {
                    if (bindingIsTract) {
                        dirtyFlags = dirtyFlags or 0x8000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4000L
                    }
                }
            }
            // The favorite selection depends only on the tool, so its mask is 0xc0 (full rebind or
            // tool). A null tool leaves it unselected.
            if (dirtyFlags and 0xc0L != 0L) {
                if (mTool != null) {
                    bindingIsAdded = mTool.isAdded
                }
            }
        }
        if (dirtyFlags and 0x82L != 0L) {
            if (mDownloadProgress != null) {
                downloadProgressValue = mDownloadProgress.value
            }
        }
        // The primary translation is read when the tool, either translation or a full rebind is
        // pending (0xe4). The title and the tagline both depend on it.
        if (dirtyFlags and 0xe4L != 0L) {
            if (mPrimaryTranslation != null) {
                primaryTranslationValue = mPrimaryTranslation.value
            }
            if (dirtyFlags and 0xc4L != 0L) {
                if (primaryTranslationValue != null) {
                    primaryTranslationValueCode =
                        primaryTranslationValue.getLanguageCode()
                }
                // Visibility here means "primary language code is known". It is recorded as branch
                // bit 0x800 (known) or 0x400 (unknown), so the layout direction is only derived
                // from a locale that exists.
                if (dirtyFlags and 0x84L != 0L) {
                    bindingIsVisible = primaryTranslationValueCode != null
                    if (dirtyFlags and 0x84L != 0L) {
                        if (bindingIsVisible) {
                            dirtyFlags = dirtyFlags or 0x800L
                        } else {
                            dirtyFlags = dirtyFlags or 0x400L
                        }
                    }
                }
                // The tagline shows the tool category, translated if possible into the primary
                // translation's language rather than the device language.
                var bindingContext: Context = getRoot().getContext()
                bindingCategory = mTool?.category
                if (bindingCategory != null) {
                    if (primaryTranslationValueCode != null) {
                        bindingContext = bindingContext.localize(primaryTranslationValueCode)
                    }

                    // Looks up a string resource named from the category. For category "articles"
                    // the name is tool_category_articles. getIdentifier returns 0 when no such
                    // resource exists.
                    val categoryId = bindingContext.resources.getIdentifier(
                        "tool_category_$bindingCategory",
                        "string",
                        bindingContext.packageName
                    )
                    // If a resource was found, its text replaces the raw category. Otherwise the
                    // raw category code is shown as is.
                    val localizedCategory = if (categoryId != 0) {
                        bindingContext
                            .resources
                            .getString(categoryId)
                    } else null
                    if (localizedCategory != null) {
                        bindingCategory = localizedCategory
                    }
                }
                // A null category becomes an empty string so the tagline is cleared rather than
                // left with stale text.
                if (bindingCategory == null) {
                    bindingCategory = ""
                }
            }
            // Branch bit 0x2000 means the primary translation is null, so the title falls back to
            // the parallel translation. 0x1000 means the primary translation itself is used.
            bindingPrimaryTranslationIsNull = primaryTranslationValue == null
            if (dirtyFlags and 0xe4L != 0L) {
                if (bindingPrimaryTranslationIsNull) {
                    dirtyFlags = dirtyFlags or 0x2000L
                } else {
                    dirtyFlags = dirtyFlags or 0x1000L
                }
            }
        }
        // The parallel language label's text depends only on that LiveData (0x90). A null language
        // gives null text.
        if (dirtyFlags and 0x90L != 0L) {
            if (mParallelLanguage != null) {
                parallelLanguageValue = mParallelLanguage.value
            }
            if (parallelLanguageValue != null) {
                parallelLanguageValueDisplayName = parallelLanguageValue.getDisplayName(getRoot().getContext())
            }
        }
        // This recomputes values for the taken branches, because the earlier block may have been
        // skipped. With 0x800, the primary code is re-read and turned into a layout direction. For
        // example, a right-to-left locale gives LAYOUT_DIRECTION_RTL.
        if (dirtyFlags and 0x1800L != 0L) {
            if (mPrimaryTranslation != null) {
                primaryTranslationValue = mPrimaryTranslation.value
            }
            if (dirtyFlags and 0x800L != 0L) {
                if (primaryTranslationValue != null) {
                    primaryTranslationValueCode = primaryTranslationValue.getLanguageCode()
                }
                primaryTranslationValueLayoutDirection =
                    TextUtils.getLayoutDirectionFromLocale(primaryTranslationValueCode)
            }
        }
        // Only reached for tract tools (0x8000). Otherwise parallelLanguageValueIsNotNull stays
        // false and the label is hidden.
        if (dirtyFlags and 0x8000L != 0L) {
            if (mParallelLanguage != null) {
                parallelLanguageValue = mParallelLanguage.value
            }
            if (parallelLanguageValue != null) {
                parallelLanguageValueIsNotNull = true
            }
        }
        // Only when the primary value is null (0x2000) does the parallel translation supply the
        // title.
        if (dirtyFlags and 0x2000L != 0L) {
            if (mParallelTranslation != null) {
                bindingPrimaryTranslation = mParallelTranslation.value
            }
        }
        // With no known primary language, the content inherits its layout direction from its
        // parent instead of forcing one.
        if (dirtyFlags and 0x84L != 0L) {
            primaryTranslationValueLayoutDirection =
                if (bindingIsVisible) primaryTranslationValueLayoutDirection else View.LAYOUT_DIRECTION_INHERIT
        }
        // The title comes from getTranslationName. It receives the primary translation, or the
        // parallel one when the primary is null, together with the tool and the context.
        if (dirtyFlags and 0xe4L != 0L) {
            if (!bindingPrimaryTranslationIsNull) {
                bindingPrimaryTranslation = primaryTranslationValue
            }
            bindingTranslationName = getTranslationName(bindingPrimaryTranslation, mTool, getRoot().getContext())
        }
        // Combines the two conditions: a tract tool and a non-null parallel language. The result
        // is recorded as 0x200 (both hold) or 0x100 (the label stays hidden without comparing
        // codes).
        if (dirtyFlags and 0xd4L != 0L) {
            parallelLanguageValueIsNotNull = if (bindingIsTract) parallelLanguageValueIsNotNull else false
            if (dirtyFlags and 0xd4L != 0L) {
                if (parallelLanguageValueIsNotNull) {
                    dirtyFlags = dirtyFlags or 0x200L
                } else {
                    dirtyFlags = dirtyFlags or 0x100L
                }
            }
        }
        // the parallel language is only shown when it differs from the primary language
        if (dirtyFlags and 0x200L != 0L) {
            // The codes are re-read for this branch only. If the primary code is null, the label
            // stays visible. If the primary code equals the parallel language code, for example
            // both are the same Locale, it is hidden.
            if (mPrimaryTranslation != null) {
                primaryTranslationValue = mPrimaryTranslation.value
            }
            if (mParallelLanguage != null) {
                parallelLanguageValue = mParallelLanguage.value
            }
            if (primaryTranslationValue != null) {
                primaryTranslationValueCode = primaryTranslationValue.getLanguageCode()
            }
            if (parallelLanguageValue != null) {
                parallelLanguageValueCode = parallelLanguageValue.getCode()
            }
            bindingLanguageParallelVisible =
                !(primaryTranslationValueCode != null && primaryTranslationValueCode == parallelLanguageValueCode)
        }
        // The final visibility needs a tract tool, a non-null parallel language, and a primary
        // code that is null or differs from the parallel language code.
        if (dirtyFlags and 0xd4L != 0L) {
            bindingLanguageParallelVisible =
                if (parallelLanguageValueIsNotNull) bindingLanguageParallelVisible else false
        }

        // Listeners are attached only on a full rebind (0x80). They read mCallbacks when clicked,
        // which is why no mask in this method contains the callbacks bit 0x8.
        if (dirtyFlags and 0x80L != 0L) {
            actionDetails.setOnClickListener(mCallback8)
            actionFavorite.setOnClickListener(mCallback9)
            actionOpen.setOnClickListener(mCallback7)
            root.setOnClickListener(mCallback6)
        }
        // selected reflects isAdded, so a selector drawable on the favorite button can show the
        // added state.
        if (dirtyFlags and 0xc0L != 0L) {
            actionFavorite.isSelected = bindingIsAdded
        }
        if (dirtyFlags and 0x81L != 0L) {
            bindAttachment(banner, bannerValue)
        }
        if (dirtyFlags and 0x84L != 0L) {
            // layoutDirection on views needs API 17. On older versions the content keeps its
            // default direction.
            if (Build.VERSION.SDK_INT >= 17)
                content.layoutDirection = primaryTranslationValueLayoutDirection
        }
        // The progress bar updates whenever the download progress LiveData emits. It does not
        // depend on any other input.
        if (dirtyFlags and 0x82L != 0L) {
            bindProgress(downloadProgress, downloadProgressValue)
        }
        if (dirtyFlags and 0x90L != 0L) {
            TextViewBindingAdapter.setText(languageParallel, parallelLanguageValueDisplayName)
        }
        // Uses the same 0xd4 mask under which bindingLanguageParallelVisible was fully computed.
        if (dirtyFlags and 0xd4L != 0L) {
            languageParallel.visibleIf(bindingLanguageParallelVisible)
        }
        // The tagline is rewritten when the tool or the primary translation changes, since both
        // affect the category text and its language.
        if (dirtyFlags and 0xc4L != 0L) {
            TextViewBindingAdapter.setText(tagline, bindingCategory)
        }
        // The title is rewritten under 0xe4, because a parallel translation change matters when
        // the primary translation is null.
        if (dirtyFlags and 0xe4L != 0L) {
            TextViewBindingAdapter.setText(title, bindingTranslationName)
        }
    }

    /**
     * Reports pending work while any bit set by an input change has not yet been consumed by
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns the value rather than ORing it. 0x80 is included in every input mask
            // above, so it alone forces every value to be recomputed and every view to be
            // rewritten.
            mDirtyFlags = 0x80L
        }
        // requestRebind schedules executeBindings rather than running it here, so several changes
        // can share one pass.
        requestRebind()
    }

    /**
     * The local field id is the slot given to updateLiveDataRegistration or updateRegistration in
     * setVariable. It maps one-to-one to the dirty bits 0x1 through 0x20. Unknown ids return
     * false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // banner
            0 -> {
                return onChangeBanner(
                    `object` as LiveData<Attachment?>?,
                    fieldId
                )
            }
            // downloadProgress
            1 -> {
                return onChangeDownloadProgress(
                    `object` as LiveData<DownloadProgress?>?,
                    fieldId
                )
            }
            // primaryTranslation
            2 -> {
                return onChangePrimaryTranslation(
                    `object` as LiveData<Translation?>?,
                    fieldId
                )
            }
            // callbacks
            3 -> {
                return onChangeCallbacks(
                    `object` as ObservableField<*>?,
                    fieldId
                )
            }
            // parallelLanguage
            4 -> {
                return onChangeParallelLanguage(
                    `object` as LiveData<Language?>?,
                    fieldId
                )
            }
            // parallelTranslation
            5 -> {
                return onChangeParallelTranslation(
                    `object` as LiveData<Translation?>?,
                    fieldId
                )
            }
            else -> return false
        }
    }

    private fun onChangeBanner(Banner: LiveData<Attachment?>?, fieldId: Int): Boolean {
        // Only fieldId 0 marks the banner dirty. Other field ids are ignored and return false. The
        // other onChange handlers follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeDownloadProgress(
        DownloadProgress: LiveData<DownloadProgress?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangePrimaryTranslation(
        PrimaryTranslation: LiveData<Translation?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeCallbacks(Callbacks: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeParallelLanguage(
        ParallelLanguage: LiveData<Language?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeParallelTranslation(
        ParallelTranslation: LiveData<Translation?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Each variable id selects one input. The handler re-registers observation where the input is
     * observable, stores the input, sets its dirty bit, notifies listeners of the property and
     * schedules a rebind. Returns false for ids this layout does not use.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // banner
            5 -> {
                val bannerData = variable as LiveData<Attachment?>?
                updateLiveDataRegistration(0, bannerData)
                mBanner = bannerData
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(5)
                super.requestRebind()
            }
            // tool
            47 -> {
                // The tool is a plain value with no registration. Changes inside a Tool object
                // therefore do not mark 0x40, and only a new call here does.
                mTool = variable as Tool?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                notifyPropertyChanged(47)
                super.requestRebind()
            }
            // downloadProgress
            12 -> {
                val downloadProgressData = variable as LiveData<DownloadProgress?>?
                updateLiveDataRegistration(1, downloadProgressData)
                mDownloadProgress = downloadProgressData
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(12)
                super.requestRebind()
            }
            // primaryTranslation
            42 -> {
                val primaryTranslationData = variable as LiveData<Translation?>?
                updateLiveDataRegistration(2, primaryTranslationData)
                mPrimaryTranslation = primaryTranslationData
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                notifyPropertyChanged(42)
                super.requestRebind()
            }
            // callbacks
            7 -> {
                // Callbacks is an ObservableField and uses updateRegistration rather than the
                // LiveData variant, under local field id 3.
                val callbacksField = variable as ObservableField<ToolsAdapterCallbacks?>?
                updateRegistration(3, callbacksField)
                mCallbacks = callbacksField
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                notifyPropertyChanged(7)
                super.requestRebind()
            }
            // parallelLanguage
            37 -> {
                val parallelLanguageData = variable as LiveData<Language?>?
                updateLiveDataRegistration(4, parallelLanguageData)
                mParallelLanguage = parallelLanguageData
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                notifyPropertyChanged(37)
                super.requestRebind()
            }
            // parallelTranslation
            39 -> {
                val parallelTranslationData = variable as LiveData<Translation?>?
                updateLiveDataRegistration(5, parallelTranslationData)
                mParallelTranslation = parallelTranslationData
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                notifyPropertyChanged(39)
                super.requestRebind()
            }
            else -> variableSet = false
        }
        // False tells the caller that this binding has no variable with that id.
        return variableSet
    }

    /**
     * The table maps views that have ids but no binding tags to their slots in the bindings array.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            // Slots 10, 11 and 12 match the constructor's casts: bindings[10] and bindings[11] are
            // Guidelines, and bindings[12] is the Barrier.
            sViewsWithIds.put(R.id.margin_start, 10)
            sViewsWithIds.put(R.id.margin_end, 11)
            sViewsWithIds.put(R.id.actions, 12)
        }
    }
}
