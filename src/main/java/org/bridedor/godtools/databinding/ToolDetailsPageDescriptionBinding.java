/*
 * Defines the base binding for the description page of tool details. It has no view fields, only
 * three bindable variables: a link-click listener, a Tool LiveData and a Translation LiveData.
 * Subclasses set these through the abstract setters.
 */
package org.bridedor.godtools.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.bridedor.godtools.model.Tool;
import org.bridedor.godtools.model.Translation;
import org.bridedor.godtools.ui.tooldetails.LinkClickedListener;

public abstract class ToolDetailsPageDescriptionBinding extends ViewDataBinding {
  /**
   * A plain listener reference. Unlike the two LiveData fields below, it is not observed for
   * changes.
   */
  @Bindable
  public LinkClickedListener mAutoLinkListener;

  @Bindable
  public LiveData<Tool> mTool;

  @Bindable
  public LiveData<Translation> mTranslation;

  /**
   * No view references are passed; only the binding component, the root and the observed-field
   * count.
   */
  public ToolDetailsPageDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Replaces the listener. Any new listener has to be passed through this call.
   */
  public abstract void setAutoLinkListener(@Nullable LinkClickedListener autoLinkListener);

  public abstract void setTool(@Nullable LiveData<Tool> tool);

  public abstract void setTranslation(@Nullable LiveData<Translation> translation);
}
