package org.bridedor.godtools.tutorial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.bridedor.godtools.tutorial.TutorialCallbacks;

/**
 * Included navigation of the training pages. Bindable variable is the tutorial callbacks, which the
 * including page passes on; the next button is the only view.
 */
public abstract class TutorialTrainingIncludeNavigationBinding extends ViewDataBinding {
  @Bindable
  public TutorialCallbacks mCallbacks;

  /**
   * Never null. The subclass constructor passes it from bindings slot 1.
   */
  @NonNull
  public final MaterialButton actionNext;

  public TutorialTrainingIncludeNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionNext = actionNext;
  }

  /**
   * Implementations store the callbacks. Clicks on the next button read them when the click
   * happens, so no listener reset is needed.
   */
  public abstract void setCallbacks(@Nullable TutorialCallbacks callbacks);
}
