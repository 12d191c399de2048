/*
 * Binds the loading screen to two LiveData sources: the root is shown only while the tool state is
 * LOADING, and the progress bar follows the current DownloadProgress. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags under the object lock. executeBindings takes and clears
 * those bits in one step, then updates just the views whose bits were set. The LiveData slot
 * numbers used when registering must match the cases in onFieldChange.
 */
package org.bridedor.godtools.base.tool.databinding;

import org.ccci.gto.android.common.databinding.adapters.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;


import org.bridedor.godtools.base.tool.activity.BaseToolActivity;
import org.bridedor.godtools.download.manager.DownloadProgress;
import org.fenvivex.godtools.android.R;

public class ActivityToolLoadingBindingImpl extends ActivityToolLoadingBinding {

  /**
   * Maps the icon and text view ids to slots 2 and 3 of the bindings array that mapBindings fills.
   * The constructor casts slot 2 to ImageView and slot 3 to TextView.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading_icon, 2);
    sViewsWithIds.put(R.id.loading_text, 3);
  }

  // bit 0: progress, bit 1: toolState, bit 2: full rebind
  public long mDirtyFlags = -1L;

  public ActivityToolLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four binding slots: 0 is the root layout, 1 the progress bar, 2 the icon and 3 the text,
    // matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityToolLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observed LiveData slots: 0 for progress and 1 for tool state.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        , (ProgressBar) bindings[1]
        , (TextView) bindings[3]
        );
    this.contentLoading.setTag(null);
    this.loadingProgress.setTag(null);
    setRootTag(root);
    // Sets only the full-rebind bit, replacing the initial all-ones value, so the first
    // executeBindings updates both views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 43 routes to setProgress and 48 to setToolState. Any other id returns false and
    // leaves the binding unchanged, and a value that is not a LiveData fails at the cast.
    if (43 == variableId) {
      setProgress((LiveData<DownloadProgress>) variable);
    }
    else if (48 == variableId) {
      setToolState((LiveData<BaseToolActivity.ToolState>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setToolState(
      @Nullable LiveData<BaseToolActivity.ToolState> ToolState) {
    // Registering under slot 1 makes later value changes reach onFieldChange as localFieldId 1.
    updateLiveDataRegistration(1, ToolState);
    this.mToolState = ToolState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }
  public void setProgress(@Nullable LiveData<DownloadProgress> Progress) {
    updateLiveDataRegistration(0, Progress);
    this.mProgress = Progress;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProgress((LiveData<DownloadProgress>) object, fieldId);
      case 1 :
        return onChangeToolState((LiveData<BaseToolActivity.ToolState>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks progress dirty and reports a change; other field ids are ignored.
   */
  private boolean onChangeProgress(LiveData<DownloadProgress> Progress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolState(LiveData<BaseToolActivity.ToolState> ToolState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<DownloadProgress> progress = mProgress;
    DownloadProgress progressValue = null;
    boolean isStateLoading = false;
    LiveData<BaseToolActivity.ToolState> toolState = mToolState;

    // Mask 0x5 is the progress bit or the full-rebind bit. Example: after only setProgress the
    // flags are 0x1, so this branch runs and both 0x6 branches are skipped, leaving visibility
    // untouched.
    if ((dirtyFlags & 0x5L) != 0) {
      if (progress != null) {
          progressValue = progress.getValue();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A null LiveData or a null value compares unequal to LOADING, so the root is hidden.
      isStateLoading = ((toolState != null ? toolState.getValue() : null)==(BaseToolActivity.ToolState.LOADING));
    }

    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdapters.visibleIf(this.contentLoading, isStateLoading);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      org.bridedor.godtools.download.manager.databinding.ProgressBarBindingAdapters.bindProgress(this.loadingProgress, progressValue);
    }
  }
}
