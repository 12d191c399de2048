/*
 * Declares the data-bound contract for a page with a headline, text, Lottie animation and finish
 * button. It exposes the button and a TutorialCallbacks variable that the Impl subclass routes the
 * button's clicks to.
 */
package org.bridedor.godtools.tutorial.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import org.bridedor.godtools.tutorial.TutorialCallbacks;

public abstract class TutorialLiveShareStartBinding extends ViewDataBinding {
  /**
   * Assigned by the subclass's setVariable; each change marks bit 0x1, and executeBindings then
   * rebuilds the finish button's listener.
   */
  @Bindable
  public TutorialCallbacks mCallbacks;

  @NonNull
  public final MaterialButton actionLiveShareFinish;

  public TutorialLiveShareStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionLiveShareFinish, LottieAnimationView animation,
      TextView headline, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLiveShareFinish = actionLiveShareFinish;
  }
}
