/*
 * Declares the binding type for the tool-missing screen. It holds the root ConstraintLayout as
 * noContent and one LiveData tool state input whose setter the implementation class supplies.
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

public abstract class ActivityToolMissingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout noContent;

  @Bindable
  public LiveData<BaseToolActivity.ToolState> mToolState;

  /**
   * missingIcon and missingText are accepted but not stored; only noContent is kept as a field.
   */
  public ActivityToolMissingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView missingIcon, TextView missingText, ConstraintLayout noContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noContent = noContent;
  }

  public abstract void setToolState(
      @Nullable LiveData<BaseToolActivity.ToolState> liveToolState);
}
