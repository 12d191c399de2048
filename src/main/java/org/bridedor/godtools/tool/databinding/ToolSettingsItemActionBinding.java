package org.bridedor.godtools.tool.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one action of the tool settings sheet; the subclass holds the action.
 */
public abstract class ToolSettingsItemActionBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass registers, and ViewDataBinding
   * sizes its listener slots with it.
   */
  public ToolSettingsItemActionBinding(@Nullable DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
