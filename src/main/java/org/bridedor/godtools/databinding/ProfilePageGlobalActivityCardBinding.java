/*
 * Defines the base binding for a single statistic card: a count TextView and a label TextView,
 * plus bindable count and label values that subclasses bind to those views through setCount and
 * setLabel.
 */
package org.bridedor.godtools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfilePageGlobalActivityCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final TextView label;

  /**
   * Stays 0 until setCount is called.
   */
  @Bindable
  public int mCount;

  /**
   * Null until setLabel is called.
   */
  @Bindable
  public String mLabel;

  public ProfilePageGlobalActivityCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView count, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.label = label;
  }

  /**
   * Called by the global activity fragment binding once for each card, with the four totals.
   */
  public abstract void setCount(int count);

  public abstract void setLabel(@Nullable String label);
}
