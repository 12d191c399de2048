/*
 * Declares the binding type for the tool loading screen. It keeps the root ConstraintLayout and
 * the progress bar as fields, plus two LiveData inputs, tool state and download progress. The
 * implementation class supplies the setters and turns both inputs into view updates.
 */
package org.bridedor.godtools.base.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.bridedor.godtools.base.tool.activity.BaseToolActivity;
import org.bridedor.godtools.download.manager.DownloadProgress;

public abstract class ActivityToolLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLoading;

  @NonNull
  public final ProgressBar loadingProgress;

  @Bindable
  public LiveData<BaseToolActivity.ToolState> mToolState;

  @Bindable
  public LiveData<DownloadProgress> mProgress;

  /**
   * loadingIcon and loadingText are accepted but not stored; only contentLoading and
   * loadingProgress are reachable as fields.
   */
  public ActivityToolLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLoading, ImageView loadingIcon, ProgressBar loadingProgress,
      TextView loadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLoading = contentLoading;
    this.loadingProgress = loadingProgress;
  }

  public abstract void setToolState(
      @Nullable LiveData<BaseToolActivity.ToolState> liveToolState);

  public abstract void setProgress(@Nullable LiveData<DownloadProgress> liveProgress);
}
