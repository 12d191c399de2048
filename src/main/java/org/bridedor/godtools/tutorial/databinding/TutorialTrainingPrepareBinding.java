package org.bridedor.godtools.tutorial.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import org.bridedor.godtools.tutorial.TutorialCallbacks;

/**
 * Bindable variable is the tutorial callbacks, passed on to the included navigation. Headline,
 * image and text are passed in but not stored; only the navigation include gets a field.
 */
public abstract class TutorialTrainingPrepareBinding extends ViewDataBinding {
  /**
   * Set through setCallbacks; the value is read during the next bind pass and handed to the
   * navigation include.
   */
  @Bindable
  public TutorialCallbacks mCallbacks;

  @NonNull
  public final TutorialTrainingIncludeNavigationBinding navigation;

  public TutorialTrainingPrepareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headline, LottieAnimationView image,
      TutorialTrainingIncludeNavigationBinding navigation, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
  }

  /**
   * Implementations mark the callbacks dirty and request a rebind, so the navigation sees the new
   * value only after bindings execute.
   */
  public abstract void setCallbacks(@Nullable TutorialCallbacks callbacks);
}
