package org.bridedor.godtools.tutorial.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import org.bridedor.godtools.tutorial.TutorialCallbacks;

/**
 * Bindable variable is the tutorial callbacks. Headline, image and text are passed in but not
 * stored; only the finish button gets a field.
 */
public abstract class TutorialTrainingFinalBinding extends ViewDataBinding {
  @Bindable
  public TutorialCallbacks mCallbacks;

  /**
   * Never null. The subclass constructor passes it from bindings slot 1.
   */
  @NonNull
  public final MaterialButton actionTrainingFinish;

  public TutorialTrainingFinalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionTrainingFinish, TextView headline,
      LottieAnimationView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTrainingFinish = actionTrainingFinish;
  }

  /**
   * Implementations mark the callbacks dirty, and the next binding pass resets the finish button's
   * click listener.
   */
  public abstract void setCallbacks(@Nullable TutorialCallbacks callbacks);
}
