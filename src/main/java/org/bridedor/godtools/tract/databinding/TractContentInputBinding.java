/*
 * Holds a text input field and its surrounding TextInputLayout together with three bindable
 * variables: the input model, its controller and a current error. The view fields are set once in
 * the constructor. The variable fields change only through the abstract setters, each of which
 * accepts null.
 */
package org.bridedor.godtools.tract.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.bridedor.godtools.tract.ui.controller.InputController;
import org.bridedor.godtools.xml.model.Input;

public abstract class TractContentInputBinding extends ViewDataBinding {
  public TractContentInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText input, TextInputLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.layout = layout;
  }

  public final TextInputEditText input;

  public final TextInputLayout layout;

  public Input.Error mError;

  public InputController mController;

  public Input mModel;

  public abstract void setError(@Nullable Input.Error error);

  public abstract void setController(@Nullable InputController controller);

  public abstract void setModel(@Nullable Input model);
}
