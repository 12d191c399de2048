/*
 * Declares the views and bindable variables for a lesson card in the tools list, and
 * ToolsListItemLessonBindingImpl fills those views from them. The views are final and are assigned
 * once in the constructor. The m-prefixed variables are public, and ToolsListItemLessonBindingImpl
 * assigns them in setVariable, which also registers observers and requests a rebind.
 */
package org.bridedor.godtools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.bridedor.godtools.base.ui.view.DaggerPicassoImageView;
import org.bridedor.godtools.model.Attachment;
import org.bridedor.godtools.model.Language;
import org.bridedor.godtools.model.Tool;
import org.bridedor.godtools.model.Translation;
import org.bridedor.godtools.ui.tools.ToolsAdapterCallbacks;

public abstract class ToolsListItemLessonBinding extends ViewDataBinding {
  @NonNull
  public final DaggerPicassoImageView banner;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView length;

  @NonNull
  public final CardView root;

  @NonNull
  public final AppCompatTextView title;

  /**
   * These are LiveData rather than plain values, so the card can update when a banner, language or
   * translation is emitted after binding.
   */
  @Bindable
  public LiveData<Attachment> mBanner;

  @Bindable
  public ObservableField<ToolsAdapterCallbacks> mCallbacks;

  @Bindable
  public Tool mTool;

  @Bindable
  public LiveData<Language> mPrimaryLanguage;

  @Bindable
  public LiveData<Translation> mPrimaryTranslation;

  /**
   * marginEnd and marginStart are taken in but not stored. _localFieldCount is passed to
   * ViewDataBinding, which sizes its table of observable slots from it.
   */
  public ToolsListItemLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DaggerPicassoImageView banner, ConstraintLayout content, TextView language, TextView length,
      Guideline marginEnd, Guideline marginStart, CardView root, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.content = content;
    this.language = language;
    this.length = length;
    this.root = root;
    this.title = title;
  }
}
