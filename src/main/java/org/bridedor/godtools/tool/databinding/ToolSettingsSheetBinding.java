/*
 * Holds the views of a tool settings sheet: two lists, two language dropdowns and a swap icon.
 * They are passed once to the constructor and stored in final fields. Concrete subclasses
 * implement the four abstract setters. Those setters supply the callbacks object and the three
 * LiveData sources for the active manifest and the primary and parallel languages.
 */
package org.bridedor.godtools.tool.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.bridedor.godtools.base.tool.databinding.ToolSettingsSheetCallbacks;

public abstract class ToolSettingsSheetBinding extends ViewDataBinding {
  public final RecyclerView actions;

  public final AutoCompleteTextView languageParallelDropdown;

  public final AutoCompleteTextView languagePrimaryDropdown;

  public final ImageView languageSwap;

  public final RecyclerView shareables;

  /**
   * Filled through setCallbacks; it stays null until a subclass assigns it.
   */
  public ToolSettingsSheetCallbacks mCallbacks;

  /**
   * These LiveData fields are raw types, so the value type is not checked here and is left to the
   * subclass that reads them.
   */
  public LiveData mActiveManifest;

  public LiveData mPrimaryLanguage;

  public LiveData mParallelLanguage;

  /**
   * The view arguments are stored exactly as given, with no null checks.
   */
  public ToolSettingsSheetBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView actions, AutoCompleteTextView languageParallelDropdown,
      AutoCompleteTextView languagePrimaryDropdown, ImageView languageSwap,
      RecyclerView shareables) {
    // 3 observable LiveData fields: active manifest, primary and parallel language
    super(_bindingComponent, _root, 3);
    this.actions = actions;
    this.languageParallelDropdown = languageParallelDropdown;
    this.languagePrimaryDropdown = languagePrimaryDropdown;
    this.languageSwap = languageSwap;
    this.shareables = shareables;
  }

  public abstract void setCallbacks(ToolSettingsSheetCallbacks callbacks);

  public abstract void setActiveManifest(LiveData activeManifest);

  public abstract void setPrimaryLanguage(LiveData primaryLanguage);

  public abstract void setParallelLanguage(LiveData parallelLanguage);
}
