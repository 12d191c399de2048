/*
 * Defines the base binding for the languages page of tool details, holding one bindable LiveData
 * of a list of locales that subclasses set through setLanguages.
 */
package org.bridedor.godtools.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Locale;

public abstract class ToolDetailsPageLanguagesBinding extends ViewDataBinding {
  /**
   * Null until setLanguages is called.
   */
  @Bindable
  public LiveData<List<Locale>> mLanguages;

  public ToolDetailsPageLanguagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLanguages(@Nullable LiveData<List<Locale>> languages);
}
