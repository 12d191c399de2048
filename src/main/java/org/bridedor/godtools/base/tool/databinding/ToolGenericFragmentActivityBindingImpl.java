/*
 * Binds a tool screen's toolbar, content frame and three included status layouts (loading,
 * missing, offline) to LiveData for download progress, manifest and tool state. setVariable stores
 * each LiveData, registers it in a local observation slot and sets a dirty bit. onFieldChange sets
 * the same bit when the observed value changes. executeBindings reads and clears the bits under
 * the object lock, then updates only the views whose bits are set. Bit 0x8 marks a full
 * invalidation and is part of every section's mask, so the first pass after construction applies
 * every value.
 */
package org.bridedor.godtools.base.tool.databinding;

import org.bridedor.godtools.base.ui.databinding.ToolbarBindingAdapters;
import org.ccci.gto.android.common.databinding.adapters.ViewBindingAdapters;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;


import org.fenvivex.godtools.android.R;

public class ToolGenericFragmentActivityBindingImpl extends ToolGenericFragmentActivityBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots, the same count the constructor passes to mapBindings; slots 4 to 6
        // go to includes and slot 7 to the frame.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The three included layouts live inside the view at index 2 and are placed at binding
        // indices 4, 5 and 6, which the constructor casts to the matching binding types.
        sIncludes.setIncludes(2, 
            new String[] {"activity_tool_loading", "activity_tool_missing", "activity_tool_offline"},
            new int[] {4, 5, 6},
            new int[] {R.layout.activity_tool_loading,
                R.layout.activity_tool_missing,
                R.layout.activity_tool_offline});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id frame is mapped to index 7, which the constructor reads as bindings[7].
        sViewsWithIds.put(R.id.frame, 7);
    }

    /**
     * Starts at -1L, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x8; bits 0x1, 0x2 and 0x4 track loadingProgress, manifest and toolState.
     */
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout mboundView0;
    public final FrameLayout mboundView2;
    public final ActivityToolLoadingBinding mboundView21;
    public final ActivityToolMissingBinding mboundView22;
    public final ActivityToolOfflineBinding mboundView23;

    public ToolGenericFragmentActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolGenericFragmentActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives the observation slots 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange; index 1 is the toolbar, 7 the frame, 3 the
        // content frame.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Clears the view tags once the views have been matched to their indices.
        this.appbar.setTag(null);
        this.mainContent.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (ActivityToolLoadingBinding) bindings[4];
        // Registering each include as a contained binding makes it part of this binding's
        // lifecycle.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (ActivityToolMissingBinding) bindings[5];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (ActivityToolOfflineBinding) bindings[6];
        setContainedBinding(this.mboundView23);
        // Tagging the root with the binding lets the binding be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 is contained in each of the masks 0x9, 0xa
                // and 0xc and so already forces every section to run.
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated as well, so their own views rebind fully in the next pass.
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported when this binding has any dirty bit or any include reports
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the three known variable ids; any other id returns false, telling
        // the caller the variable was not handled.
        boolean variableSet = true;
        // loadingProgress
        if (32 == variableId) {
            androidx.lifecycle.LiveData<org.bridedor.godtools.download.manager.DownloadProgress> LoadingProgress = (androidx.lifecycle.LiveData<org.bridedor.godtools.download.manager.DownloadProgress>) variable;
            // Ties local slot 0 to this LiveData, so its changes reach onFieldChange with
            // localFieldId 0.
            updateLiveDataRegistration(0, LoadingProgress);
            this.mLoadingProgress = LoadingProgress;
            synchronized(this) {
                // The lock pairs with the read-and-clear in executeBindings, so a bit set during a
                // pass is kept for the next one.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(32);
            // Schedules executeBindings instead of running it now, so several setters in a row
            // lead to one pass.
            super.requestRebind();
        }
        // manifest
        else if (33 == variableId) {
            androidx.lifecycle.LiveData<org.bridedor.godtools.xml.model.Manifest> Manifest = (androidx.lifecycle.LiveData<org.bridedor.godtools.xml.model.Manifest>) variable;
            updateLiveDataRegistration(1, Manifest);
            this.mManifest = Manifest;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(33);
            super.requestRebind();
        }
        // toolState
        else if (48 == variableId) {
            androidx.lifecycle.LiveData<org.bridedor.godtools.base.tool.activity.BaseToolActivity.ToolState> ToolState = (androidx.lifecycle.LiveData<org.bridedor.godtools.base.tool.activity.BaseToolActivity.ToolState>) variable;
            // Slot 2 and bit 0x4 belong to toolState, matching case 2 in onFieldChange; the
            // manifest branch uses slot 1 and bit 0x2 in the same way.
            updateLiveDataRegistration(2, ToolState);
            this.mToolState = ToolState;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(48);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same lifecycle owner, because they receive the toolState and
        // progress LiveData objects themselves and observe them.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration; an unknown slot
        // returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingProgress((androidx.lifecycle.LiveData<org.bridedor.godtools.download.manager.DownloadProgress>) object, fieldId);
            case 1 :
                return onChangeManifest((androidx.lifecycle.LiveData<org.bridedor.godtools.xml.model.Manifest>) object, fieldId);
            case 2 :
                return onChangeToolState((androidx.lifecycle.LiveData<org.bridedor.godtools.base.tool.activity.BaseToolActivity.ToolState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingProgress(androidx.lifecycle.LiveData<org.bridedor.godtools.download.manager.DownloadProgress> LoadingProgress, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the bit; returning true asks
        // the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeManifest(androidx.lifecycle.LiveData<org.bridedor.godtools.xml.model.Manifest> Manifest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolState(androidx.lifecycle.LiveData<org.bridedor.godtools.base.tool.activity.BaseToolActivity.ToolState> ToolState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Reads and resets the flags in one locked step, so changes that arrive during this pass
        // set fresh bits instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<org.bridedor.godtools.download.manager.DownloadProgress> loadingProgress = mLoadingProgress;
        androidx.lifecycle.LiveData<org.bridedor.godtools.base.tool.activity.BaseToolActivity.ToolState> toolState = mToolState;
        org.bridedor.godtools.xml.model.Manifest manifestGetValue = null;
        boolean isLoaded = false;
        androidx.lifecycle.LiveData<org.bridedor.godtools.xml.model.Manifest> manifest = mManifest;
        org.bridedor.godtools.download.manager.DownloadProgress loadingProgressGetValue = null;
        org.bridedor.godtools.base.tool.activity.BaseToolActivity.ToolState toolStateGetValue = null;
        int manifestGetNavBarControlColor = 0;
        int manifestGetNavBarColor = 0;

        // 0x9 is the loadingProgress bit 0x1 or the full-invalidation bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {

                if (loadingProgress != null) {
                    // read loadingProgress.getValue()
                    loadingProgressGetValue = loadingProgress.getValue();
                }
        }
        // 0xa combines the manifest bit 0x2 with 0x8. For example, if only the manifest changed,
        // dirtyFlags is 0x2: 0x2 & 0xa is nonzero, so the toolbar colors update, while 0x2 & 0x9
        // and 0x2 & 0xc are zero and the other sections are skipped.
        if ((dirtyFlags & 0xaL) != 0) {

                if (manifest != null) {
                    // read manifest.getValue()
                    manifestGetValue = manifest.getValue();
                }


                // read org.bridedor.godtools.xml.model.ManifestKt.getNavBarControlColor(manifest.getValue())
                manifestGetNavBarControlColor = org.bridedor.godtools.xml.model.ManifestKt.getNavBarControlColor(manifestGetValue);
                // read org.bridedor.godtools.xml.model.ManifestKt.getNavBarColor(manifest.getValue())
                manifestGetNavBarColor = org.bridedor.godtools.xml.model.ManifestKt.getNavBarColor(manifestGetValue);
        }
        // 0xc combines the toolState bit 0x4 with 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

                if (toolState != null) {
                    // read toolState.getValue()
                    toolStateGetValue = toolState.getValue();
                }


                // read ((toolState.getValue()) == (org.bridedor.godtools.base.tool.activity.BaseToolActivity.ToolState.LOADED))
                isLoaded = (toolStateGetValue) == (org.bridedor.godtools.base.tool.activity.BaseToolActivity.ToolState.LOADED);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A new ColorDrawable is built on each manifest rebind; the toolbar background takes
            // the nav bar color, and its icons and text take the control color.
            this.appbar.setBackground(new ColorDrawable(manifestGetNavBarColor));
            ToolbarBindingAdapters.setMenuItemIconTint(this.appbar, manifestGetNavBarControlColor);
            ToolbarBindingAdapters.setNavigationIconTint(this.appbar, manifestGetNavBarControlColor);
            ToolbarBindingAdapters.setOverflowIconTint(this.appbar, manifestGetNavBarControlColor);
            this.appbar.setSubtitleTextColor(manifestGetNavBarControlColor);
            this.appbar.setTitleTextColor(manifestGetNavBarControlColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The content frame is shown only when the state is LOADED, while each include
            // receives the toolState LiveData itself and decides its own visibility.
            ViewBindingAdapters.visibleIf(this.mainContent, isLoaded);
            this.mboundView21.setToolState(toolState);
            this.mboundView22.setToolState(toolState);
            this.mboundView23.setToolState(toolState);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Only the loading layout receives the progress LiveData.
            this.mboundView21.setProgress(loadingProgress);
        }
        // The includes run their bindings after this binding has set their variables, so they pick
        // up the new values in the same pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
    }
}
