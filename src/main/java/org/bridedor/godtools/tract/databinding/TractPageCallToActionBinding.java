/*
 * Abstract base for the call-to-action section binding. It exposes the arrow image and label views
 * and four bindable inputs. It also declares the setters that a concrete binding implements and
 * that TractPageBindingImpl calls during its binding pass.
 */
package org.bridedor.godtools.tract.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.bridedor.godtools.tract.ui.controller.PageController;
import org.bridedor.godtools.xml.model.tract.CallToAction;
import org.bridedor.godtools.xml.model.tract.TractPage;

public abstract class TractPageCallToActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView callToActionArrow;

  @NonNull
  public final TextView callToActionLabel;

  @Bindable
  public PageController.Callbacks mCallbacks;

  @Bindable
  public CallToAction mCallToAction;

  @Bindable
  public TractPage mPage;

  @Bindable
  public PageController mController;

  /**
   * The local field count is passed straight to ViewDataBinding, which reserves that many slots
   * for observed fields.
   */
  public TractPageCallToActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView callToActionArrow, TextView callToActionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callToActionArrow = callToActionArrow;
    this.callToActionLabel = callToActionLabel;
  }

  public abstract void setCallbacks(@Nullable PageController.Callbacks callbacks);

  public abstract void setCallToAction(@Nullable CallToAction callToAction);

  public abstract void setPage(@Nullable TractPage page);

  public abstract void setController(@Nullable PageController controller);
}
