/*
 * Binds a tool details screen to six LiveData inputs and a fragment, and refreshes only the views
 * whose inputs changed. Setters and LiveData change callbacks OR a bit into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears that mask under the lock, reads the
 * current values and runs each view update whose mask overlaps it. The four click listeners all
 * route back through _internalCallbackOnClick by source id, to open the tool, pin it, unpin it or
 * launch training tips.
 */
package org.bridedor.godtools.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.util.Locale
import org.ccci.gto.android.common.databinding.adapters.goneIf
import org.ccci.gto.android.common.databinding.adapters.visibleIf
import org.ccci.gto.android.common.widget.HackyNestedScrollView
import org.bridedor.godtools.base.tool.model.getTranslationName
import org.bridedor.godtools.base.tool.openToolActivity
import org.bridedor.godtools.base.tool.service.ManifestManager
import org.bridedor.godtools.base.ui.databinding.bindAttachment
import org.bridedor.godtools.base.ui.databinding.observeLifecycle
import org.bridedor.godtools.base.ui.databinding.recueVideo
import org.bridedor.godtools.base.ui.databinding.updateVideo
import org.bridedor.godtools.base.ui.view.DaggerPicassoImageView
import org.bridedor.godtools.download.manager.DownloadProgress
import org.bridedor.godtools.download.manager.databinding.bindProgress
import org.bridedor.godtools.generated.callback.OnClickListener
import org.bridedor.godtools.model.Attachment
import org.bridedor.godtools.model.Tool
import org.bridedor.godtools.model.Translation
import org.bridedor.godtools.ui.tooldetails.ToolDetailsFragment
import org.bridedor.godtools.ui.tools.analytics.model.AboutToolButtonAnalyticsActionEvent
import org.bridedor.godtools.xml.model.Manifest
import org.fenvivex.godtools.android.R

/**
 * Takes the views found in the layout as an array indexed by binding slot and casts slots 1 to 12
 * into the base class fields. The 6 passed on matches the six LOCAL_FIELD ids used for LiveData
 * registrations.
 */
class ToolDetailsFragmentBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ToolDetailsFragmentBinding(
    component, root, 6,
    bindings[7] as MaterialButton, bindings[6] as MaterialButton, bindings[8] as MaterialButton,
    bindings[9] as MaterialButton, bindings[10] as Barrier, bindings[3] as ProgressBar,
    bindings[1] as DaggerPicassoImageView, bindings[12] as ViewPager2, bindings[5] as AppCompatTextView,
    bindings[11] as TabLayout, bindings[4] as AppCompatTextView, bindings[2] as YouTubePlayerView
),
    OnClickListener.Listener {
    /**
     * mapBindings walks the root and fills a 13-slot array. sViewsWithIds supplies slots 10 to 12
     * for the views that are found only by id.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, sViewsWithIds))

    /**
     * Starts with every bit set until init calls invalidateAll, which narrows it to the
     * full-rebind bit. All reads and writes lock on this.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * Root scroll view from slot 0, kept so its tag can be cleared in init.
     */
    @JvmField
    val mboundView0: HackyNestedScrollView
    /**
     * Each callback wraps this binding with a source id, and a click comes back to
     * _internalCallbackOnClick with that id: 1 opens the tool, 2 adds it, 3 removes it and 4
     * launches training tips.
     */
    @JvmField
    val mCallback4: View.OnClickListener
    @JvmField
    val mCallback2: View.OnClickListener
    @JvmField
    val mCallback3: View.OnClickListener
    @JvmField
    val mCallback1: View.OnClickListener

    init {
        actionAdd.setTag(null)
        actionOpen.setTag(null)
        actionRemove.setTag(null)
        actionToolTraining.setTag(null)
        downloadProgress.setTag(null)
        imageBanner.setTag(null)
        // The root view is not a base class field, so it is pulled from slot 0 here before its tag
        // is cleared.
        mboundView0 = bindings[0] as HackyNestedScrollView
        mboundView0.setTag(null)
        shares.setTag(null)
        title.setTag(null)
        videoBanner.setTag(null)
        setRootTag(root)
        // listeners
        mCallback4 = OnClickListener(this, 4)
        mCallback2 = OnClickListener(this, 2)
        mCallback3 = OnClickListener(this, 3)
        mCallback1 = OnClickListener(this, 1)
        // Runs last, after the callbacks exist, because the full-rebind pass attaches them to the
        // buttons.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x80 is the full-rebind bit. Every mask tested in executeBindings includes it, so this
            // forces every view update to run.
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * True from any setter or LiveData change until the next executeBindings clears the mask.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Called when a registered LiveData emits; localFieldId says which registration fired.
     * Returning true marks the binding dirty, and unknown ids return false so nothing is rebound.
     */
    public override fun onFieldChange(localFieldId: Int, object_: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            LOCAL_FIELD_BANNER -> return onChangeBanner(fieldId)
            LOCAL_FIELD_TOOL -> return onChangeTool(fieldId)
            LOCAL_FIELD_DOWNLOADPROGRESS -> return onChangeDownloadProgress(fieldId)
            LOCAL_FIELD_PRIMARYTRANSLATION -> return onChangePrimaryTranslation(fieldId)
            LOCAL_FIELD_MANIFEST -> return onChangeManifest(fieldId)
            LOCAL_FIELD_PARALLELTRANSLATION -> return onChangeParallelTranslation(fieldId)
        }
        return false
    }

    /**
     * Each onChange handler reacts only to fieldId 0 and ORs in that input's own bit. Any other
     * fieldId returns false and leaves the flags alone.
     */
    private fun onChangeBanner(fieldId: Int): Boolean {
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

    private fun onChangeTool(fieldId: Int): Boolean {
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

    private fun onChangeDownloadProgress(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangePrimaryTranslation(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeManifest(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeParallelTranslation(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * Each LiveData setter first moves the observation to the new LiveData through
     * updateLiveDataRegistration, then stores it, marks its bit, notifies the same id that
     * setVariable uses and requests a rebind.
     */
    override fun setBanner(Banner: LiveData<Attachment?>?) {
        updateLiveDataRegistration(LOCAL_FIELD_BANNER, Banner)
        mBanner = Banner
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    /**
     * The fragment is not observed, so it needs no registration. Its 0x40 bit only drives
     * attaching the video view to the fragment's view lifecycle.
     */
    override fun setFragment(Fragment: ToolDetailsFragment?) {
        mFragment = Fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun setTool(Tool: LiveData<Tool?>?) {
        updateLiveDataRegistration(LOCAL_FIELD_TOOL, Tool)
        mTool = Tool
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(47)
        requestRebind()
    }

    override fun setDownloadProgress(DownloadProgress: LiveData<DownloadProgress?>?) {
        updateLiveDataRegistration(LOCAL_FIELD_DOWNLOADPROGRESS, DownloadProgress)
        mDownloadProgress = DownloadProgress
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(12)
        requestRebind()
    }

    override fun setPrimaryTranslation(PrimaryTranslation: LiveData<Translation?>?) {
        updateLiveDataRegistration(LOCAL_FIELD_PRIMARYTRANSLATION, PrimaryTranslation)
        mPrimaryTranslation = PrimaryTranslation
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(42)
        requestRebind()
    }

    override fun setManifest(Manifest: LiveData<Manifest?>?) {
        updateLiveDataRegistration(LOCAL_FIELD_MANIFEST, Manifest)
        mManifest = Manifest
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(33)
        requestRebind()
    }

    /**
     * The parallel translation feeds only the open-tool click, which reads its value at click
     * time.
     */
    override fun setParallelTranslation(ParallelTranslation: LiveData<Translation?>?) {
        updateLiveDataRegistration(LOCAL_FIELD_PARALLELTRANSLATION, ParallelTranslation)
        mParallelTranslation = ParallelTranslation
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(39)
        requestRebind()
    }

    /**
     * Maps variable ids to setters; these are the same ids that each setter passes to
     * notifyPropertyChanged. An unknown id returns false, and a value of the wrong type fails its
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            5 -> setBanner(variable as LiveData<Attachment?>?)
            16 -> setFragment(variable as ToolDetailsFragment?)
            47 -> setTool(variable as LiveData<Tool?>?)
            12 -> setDownloadProgress(variable as LiveData<DownloadProgress?>?)
            42 -> setPrimaryTranslation(variable as LiveData<Translation?>?)
            33 -> setManifest(variable as LiveData<Manifest?>?)
            39 -> setParallelTranslation(variable as LiveData<Translation?>?)
            else -> return false
        }
        return true
    }

    /**
     * Clearing the mask inside the lock means a change that arrives during this pass sets fresh
     * bits and gets its own later pass.
     */
    public override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val banner = mBanner
        val fragment = mFragment
        val tool = mTool
        val downloadProgressData = mDownloadProgress
        val primaryTranslation = mPrimaryTranslation
        val manifest = mManifest
        // Read only when the banner bit or the full-rebind bit is set. Otherwise the value stays
        // null, but bindAttachment is guarded by the same 0x81 mask.
        val attachment = if ((dirtyFlags and 0x81L) != 0L && banner != null) banner.value else null
        // The owner is null whenever no fragment is set, and that null is passed on to
        // observeLifecycle.
        val owner = if ((dirtyFlags and 0xc0L) != 0L && fragment != null) fragment.viewLifecycleOwner else null
        var shareCount: String? = null
        var overviewVideoEmpty = false
        var buttonVisible = false
        var videoVisible = false
        var translationName: CharSequence? = null
        var isAdded = false
        var overviewVideo: String? = null
        // 0x8a covers tool, primary translation and full rebind, because the title depends on both
        // inputs. For example, a tool change sets 0x2: it matches here and at 0x82, so the title,
        // buttons, share count and banners are all recomputed.
        if ((dirtyFlags and 0x8aL) != 0L) {
            val toolValue = tool?.value
            val translation = primaryTranslation?.value
            if ((dirtyFlags and 0x82L) != 0L) {
                val totalShares: Int
                if (toolValue != null) {
                    totalShares = toolValue.totalShares
                    isAdded = toolValue.isAdded
                    overviewVideo = toolValue.overviewVideo
                } else {
                    // With no tool the share label uses a count of 0, the add button shows and
                    // the video is treated as empty, so the image banner shows.
                    totalShares = 0
                }
                // The quantity picks the plural form, and the same number is formatted into the
                // label, so a count of 1 and a count of 5 can read differently.
                shareCount = shares.resources.getQuantityString(R.plurals.label_tools_shares, totalShares, totalShares)
                overviewVideoEmpty = TextUtils.isEmpty(overviewVideo)
                buttonVisible = !isAdded
                videoVisible = !overviewVideoEmpty
            }
            // Called even when the translation or tool value is null, leaving that case to
            // getTranslationName.
            translationName = getTranslationName(translation, toolValue, root.context)
        }
        val progress = if ((dirtyFlags and 0x84L) != 0L && downloadProgressData != null) {
            downloadProgressData.value
        } else {
            null
        }
        val manifestValue: Manifest?
        val manifestMissing: Boolean
        // The 0x100 and 0x200 bits are set only in the local copy and exist just for this pass.
        // mDirtyFlags never holds them.
        if ((dirtyFlags and 0x90L) != 0L) {
            manifestValue = manifest?.value
            manifestMissing = manifestValue == null
            // tips only need to be inspected when a manifest is loaded
            dirtyFlags = if (manifestMissing) dirtyFlags or 0x200L else dirtyFlags or 0x100L
        } else {
            manifestValue = null
            manifestMissing = false
        }
        // The tips are read only when a manifest is loaded. A null tips list leaves the result
        // false, so the button stays.
        var toolTrainingTipsEmpty = false
        if ((dirtyFlags and 0x100L) != 0L) {
            val tips = manifestValue?.tips
            toolTrainingTipsEmpty = tips?.isEmpty() ?: false
        }
        // Outcome: no manifest, or a manifest with an empty tips list, hides the training button.
        // When the manifest bit is clear, the button is not touched in this pass.
        if ((dirtyFlags and 0x90L) != 0L) {
            if (manifestMissing) {
                toolTrainingTipsEmpty = true
            }
        } else {
            toolTrainingTipsEmpty = false
        }
        // Only on a full rebind: the listeners are attached once and the video is cued, rather
        // than on every input change.
        if ((dirtyFlags and 0x80L) != 0L) {
            actionAdd.setOnClickListener(mCallback2)
            actionOpen.setOnClickListener(mCallback1)
            actionRemove.setOnClickListener(mCallback3)
            actionToolTraining.setOnClickListener(mCallback4)
            recueVideo(videoBanner, true)
        }
        // Example: a tool with isAdded true and an empty overviewVideo hides the add button, shows
        // the remove button and the image banner, and hides the video banner.
        if ((dirtyFlags and 0x82L) != 0L) {
            actionAdd.visibleIf(buttonVisible)
            actionRemove.visibleIf(isAdded)
            imageBanner.visibleIf(overviewVideoEmpty)
            TextViewBindingAdapter.setText(shares, shareCount)
            videoBanner.updateVideo(overviewVideo)
            videoBanner.visibleIf(videoVisible)
        }
        if ((dirtyFlags and 0x90L) != 0L) {
            actionToolTraining.goneIf(toolTrainingTipsEmpty)
        }
        if ((dirtyFlags and 0x84L) != 0L) {
            bindProgress(downloadProgress, progress)
        }
        if ((dirtyFlags and 0x81L) != 0L) {
            bindAttachment(imageBanner, attachment)
        }
        if ((dirtyFlags and 0x8aL) != 0L) {
            TextViewBindingAdapter.setText(title, translationName)
        }
        // Runs when the fragment or full-rebind bit is set, so the video follows the current
        // fragment's view lifecycle.
        if ((dirtyFlags and 0xc0L) != 0L) {
            observeLifecycle(videoBanner, owner)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // Each case copies the fields into locals first, so a setter called mid-click cannot
        // change them between the null checks and their use.
        when (sourceId) {
            1 -> {
                // localize variables for thread safety
                val fragment = mFragment
                val tool = mTool
                val primaryTranslation = mPrimaryTranslation
                val parallelTranslation = mParallelTranslation

                // Falls back to English when there is no primary translation, and preloads the
                // manifest before opening the activity. The parallel language is passed only when
                // one exists.
                fun launchTool(
                    fragment: ToolDetailsFragment,
                    tool: Tool?,
                    primaryTranslation: Translation?,
                    parallelTranslation: Translation?
                ) {
                    if (tool != null) {
                        val code = tool.code
                        // variables for language(s)
                        val primaryLanguage: Locale = primaryTranslation?.languageCode ?: Locale.ENGLISH
                        val parallelLanguage: Locale? = parallelTranslation?.languageCode
                        val manifestManager: ManifestManager = fragment.manifestManager.get()
                        manifestManager.preloadLatestPublishedManifest(code, primaryLanguage)
                        if (parallelLanguage != null) {
                            fragment.requireActivity().openToolActivity(
                                code,
                                tool.type,
                                primaryLanguage,
                                parallelLanguage
                            )
                        } else {
                            fragment.requireActivity().openToolActivity(code, tool.type, primaryLanguage)
                        }
                    }
                    // The analytics event is posted whenever launchTool runs, even when the tool
                    // is null and nothing opens.
                    fragment.eventBus.post(AboutToolButtonAnalyticsActionEvent)
                }

                // launchTool runs only when the fragment and all three LiveData holders are set;
                // the values inside may still be null. If the parallel holder is null, the click
                // does nothing and no analytics event is posted.
                if (fragment != null && tool != null) {
                    val toolValue = tool.value
                    if (primaryTranslation != null) {
                        val primaryValue = primaryTranslation.value
                        if (parallelTranslation != null) {
                            val parallelValue = parallelTranslation.value
                            launchTool(fragment, toolValue, primaryValue, parallelValue)
                        }
                    }
                }
            }
            2 -> {
                val fragment = mFragment
                val tool = mTool
                // Pins the tool by code in the background, and does nothing while the tool value
                // is null. Case 3 mirrors this for unpinning.
                if (fragment != null && tool != null) {
                    val toolValue = tool.value
                    if (toolValue != null) {
                        fragment.downloadManager.pinToolAsync(toolValue.code)
                    }
                }
            }
            3 -> {
                val fragment = mFragment
                val tool = mTool
                if (fragment != null && tool != null) {
                    val toolValue = tool.value
                    if (toolValue != null) {
                        fragment.downloadManager.unpinToolAsync(toolValue.code)
                    }
                }
            }
            // Unlike the other cases, null tool or translation values are passed through as nulls
            // for launchTrainingTips to handle.
            4 -> {
                val fragment = mFragment
                val tool = mTool
                val primaryTranslation = mPrimaryTranslation
                if (fragment != null && tool != null) {
                    val toolValue = tool.value
                    if (primaryTranslation != null) {
                        val primaryValue = primaryTranslation.value
                        fragment.launchTrainingTips(toolValue?.code, toolValue?.type, primaryValue?.languageCode)
                    }
                }
            }
        }
    }

    companion object {
        // local field ids used for LiveData registrations; the matching dirty flag bits are
        // 0x1 banner, 0x2 tool, 0x4 download progress, 0x8 primary translation,
        // 0x10 manifest, 0x20 parallel translation, 0x40 fragment, 0x80 full rebind
        private const val LOCAL_FIELD_BANNER = 0
        private const val LOCAL_FIELD_TOOL = 1
        private const val LOCAL_FIELD_DOWNLOADPROGRESS = 2
        private const val LOCAL_FIELD_PRIMARYTRANSLATION = 3
        private const val LOCAL_FIELD_MANIFEST = 4
        private const val LOCAL_FIELD_PARALLELTRANSLATION = 5

        /**
         * Holds the layout ids of the views with no binding expressions and their slots in the
         * array, which the constructor casts to the banner barrier, tab layout and pager.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.banner, 10)
            sViewsWithIds.put(R.id.tabs, 11)
            sViewsWithIds.put(R.id.pages, 12)
        }
    }
}
