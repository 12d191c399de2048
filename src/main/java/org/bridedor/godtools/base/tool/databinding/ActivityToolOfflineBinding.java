/*
 * Declares the binding type for the offline screen. It holds the root ConstraintLayout as offline
 * and one LiveData tool state input whose setter the implementation class supplies.
 */
package org.bridedor.godtools.base.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.bridedor.godtools.base.tool.activity.BaseToolActivity;

public abstract class ActivityToolOfflineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout offline;

  @Bindable
  public LiveData<BaseToolActivity.ToolState> mToolState;

  /**
   * offlineIcon and offlineText are accepted but not stored; only offline is kept as a field.
   */
  public ActivityToolOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout offline, ImageView offlineIcon, TextView offlineText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offline = offline;
  }

  public abstract void setToolState(
      @Nullable LiveData<BaseToolActivity.ToolState> liveToolState);
}
