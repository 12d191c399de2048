/*
 * Shows the noContent root when the observed tool state is NOT_FOUND or INVALID_TYPE, and hides it
 * otherwise. setToolState and the LiveData change callback mark bit 0 dirty under the object lock.
 * executeBindings takes and clears the flags before recomputing visibility.
 */
package org.bridedor.godtools.base.tool.databinding;

import org.ccci.gto.android.common.databinding.adapters.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;


import org.bridedor.godtools.base.tool.activity.BaseToolActivity;
import org.fenvivex.godtools.android.R;

public class ActivityToolMissingBindingImpl extends ActivityToolMissingBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The icon and text ids fill slots 1 and 2 of a three-slot bindings array, slot 0 being the
    // root layout.
    sViewsWithIds.put(R.id.missing_icon, 1);
    sViewsWithIds.put(R.id.missing_text, 2);
  }

  // bit 0: toolState, bit 1: full rebind
  public long mDirtyFlags = -1L;

  public ActivityToolMissingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityToolMissingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    this.noContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit, so the first executeBindings computes visibility even if
        // no tool state was ever set.
        mDirtyFlags = 0x2L;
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
    if (48 == variableId) {
      setToolState((LiveData<BaseToolActivity.ToolState>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setToolState(
      @Nullable LiveData<BaseToolActivity.ToolState> ToolState) {
    // Slot 0 must match case 0 in onFieldChange and the single observed slot passed to the
    // superclass constructor.
    updateLiveDataRegistration(0, ToolState);
    this.mToolState = ToolState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolState((LiveData<BaseToolActivity.ToolState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolState(LiveData<BaseToolActivity.ToolState> ToolState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
    LiveData<BaseToolActivity.ToolState> toolState = mToolState;
    boolean visibilityFlag = false;
    boolean isStateNotFound = false;
    boolean isStateInvalidType = false;

    // Mask 0x3 is the tool-state bit or the full-rebind bit. Bits 0x4 and 0x8 are set only on this
    // local copy to record which branch was taken, and they never reach mDirtyFlags.
    if ((dirtyFlags & 0x3L) != 0) {
      isStateNotFound = (getValueFromLiveData(toolState)) == (BaseToolActivity.ToolState.NOT_FOUND);
      if (isStateNotFound) {
          dirtyFlags |= 0x8L;
      } else {
          dirtyFlags |= 0x4L;
      }
      // INVALID_TYPE is checked only when the state is not NOT_FOUND. Example: for INVALID_TYPE,
      // isStateNotFound is false and 0x4 is set, so isStateInvalidType becomes true and the view
      // is shown. A null LiveData or null value gives false for both checks and hides the view.
      if((dirtyFlags & 0x4L) != 0) {
          isStateInvalidType = (getValueFromLiveData(toolState)) == (BaseToolActivity.ToolState.INVALID_TYPE);
      }

      // Equivalent to isStateNotFound || isStateInvalidType.
      visibilityFlag = isStateNotFound ? isStateNotFound : isStateInvalidType;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapters.visibleIf(this.noContent, visibilityFlag);
    }
  }
  /**
   * Returns null for a null LiveData, so an unset tool state reads the same as a null value.
   */
  private static <T> T getValueFromLiveData(LiveData<T> liveData) {
      if (liveData == null) {
          return null;
      }
      return liveData.getValue();
  }
}
