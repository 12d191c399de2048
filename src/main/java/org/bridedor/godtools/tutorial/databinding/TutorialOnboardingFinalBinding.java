/*
 * Declares the data-bound contract for a page with five text views and two buttons, finish and
 * training. It exposes both buttons and a TutorialCallbacks variable that the Impl subclass routes
 * both buttons' clicks to.
 */
package org.bridedor.godtools.tutorial.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.bridedor.godtools.tutorial.TutorialCallbacks;

public abstract class TutorialOnboardingFinalBinding extends ViewDataBinding {
  /**
   * Assigned by the subclass's setVariable; each change marks bit 0x1, and executeBindings then
   * rebuilds the listener that both buttons share.
   */
  @Bindable
  public TutorialCallbacks mCallbacks;

  @NonNull
  public final MaterialButton actionOnboardingFinish;

  @NonNull
  public final MaterialButton actionOnboardingTraining;

  public TutorialOnboardingFinalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionOnboardingFinish,
      MaterialButton actionOnboardingTraining, TextView gospel, TextView help, TextView languages,
      TextView parallelLanguages, TextView prepare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionOnboardingFinish = actionOnboardingFinish;
    this.actionOnboardingTraining = actionOnboardingTraining;
  }
}
