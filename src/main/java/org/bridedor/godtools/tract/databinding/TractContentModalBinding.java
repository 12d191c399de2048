/*
 * Holds a modal's root layout, title view and content container together with the modal model and
 * its controller. TractContentModalBindingImpl implements the setters; it binds the title from the
 * modal and only stores the controller.
 */
package org.bridedor.godtools.tract.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import org.bridedor.godtools.tract.ui.controller.ModalController;
import org.bridedor.godtools.xml.model.tract.Modal;

public abstract class TractContentModalBinding extends ViewDataBinding {
  public TractContentModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, LinearLayout modalLayout, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.modalLayout = modalLayout;
    this.title = title;
  }

  /**
   * Looked up by id rather than through a binding expression, so nothing in the binding writes to
   * it.
   */
  public final LinearLayout content;

  public final LinearLayout modalLayout;

  public final AppCompatTextView title;

  public ModalController mController;

  public Modal mModal;

  public abstract void setController(@Nullable ModalController controller);

  public abstract void setModal(@Nullable Modal modal);
}
