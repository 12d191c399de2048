/*
 * Declares the data-bound contract for a page with a headline, text, image and next button. It
 * exposes the button and a TutorialCallbacks variable that the Impl subclass sets and calls on
 * click.
 */
package org.bridedor.godtools.tutorial.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.bridedor.godtools.tutorial.TutorialCallbacks;

public abstract class TutorialLiveShareDescriptionBinding extends ViewDataBinding {
  /**
   * Assigned by the subclass's setVariable and read at click time; while it is null, clicks do
   * nothing.
   */
  @Bindable
  public TutorialCallbacks mCallbacks;

  @NonNull
  public final MaterialButton actionNext;

  public TutorialLiveShareDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton actionNext, TextView headline, ImageView image,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionNext = actionNext;
  }
}
