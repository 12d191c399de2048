/*
 * Exposes the nested modal content binding of a modal screen, so callers can set its modal and
 * controller directly.
 */
package org.bridedor.godtools.tract.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TractModalActivityBinding extends ViewDataBinding {
  public TractModalActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TractContentModalBinding modalLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modalLayout = modalLayout;
  }

  public final TractContentModalBinding modalLayout;
}
