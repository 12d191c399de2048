/*
 * Declares the bindable variables of an inline tip view: the tip model, a LiveData completion
 * flag, its controller and a tips switch. TractContentInlineTipBindingImpl implements the setters
 * and reads these fields when it rebinds.
 */
package org.bridedor.godtools.tract.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.bridedor.godtools.tract.ui.controller.tips.InlineTipController;
import org.bridedor.godtools.xml.model.tips.InlineTip;

public abstract class TractContentInlineTipBinding extends ViewDataBinding {
  public TractContentInlineTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public InlineTip mModel;

  /**
   * The subclass observes it, so a later completion value changes the view without the setter
   * being called again.
   */
  public LiveData<Boolean> mIsCompleted;

  public InlineTipController mController;

  public Boolean mEnableTips;

  public abstract void setModel(@Nullable InlineTip model);

  public abstract void setIsCompleted(@Nullable LiveData<Boolean> isCompleted);

  public abstract void setController(@Nullable InlineTipController controller);

  public abstract void setEnableTips(@Nullable Boolean enableTips);
}
