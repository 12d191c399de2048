/*
 * Declares the tools page's binding: the callbacks variable its next button calls into, and the
 * one view kept as a field. TutorialOnboardingToolsBindingImpl fills in setCallbacks.
 */
package org.bridedor.godtools.tutorial.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import org.bridedor.godtools.tutorial.TutorialCallbacks;

public abstract class TutorialOnboardingToolsBinding extends ViewDataBinding {
  @Bindable
  public TutorialCallbacks mCallbacks;

  @NonNull
  public final MaterialButton actionNext;

  /**
   * Every mapped view arrives here, but only the next button is kept; the headline, image,
   * guideline and subhead are dropped.
   */
  public TutorialOnboardingToolsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionNext, TextView headline,
      LottieAnimationView image, Guideline insetTop, TextView subhead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionNext = actionNext;
  }

  public abstract void setCallbacks(@Nullable TutorialCallbacks callbacks);
}
