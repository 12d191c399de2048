/*
 * Declares the views and bindable variables for a full tool card in the tools list. Beyond the
 * banner and title, it adds favorite, details and open actions, a download progress bar, a tagline
 * and a parallel-language label. The views are final and are assigned once in the constructor. The
 * m-prefixed variables are public fields that a binding implementation assigns and binds into
 * those views.
 */
package org.bridedor.godtools.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import org.bridedor.godtools.base.ui.view.DaggerPicassoImageView;
import org.bridedor.godtools.download.manager.DownloadProgress;
import org.bridedor.godtools.model.Attachment;
import org.bridedor.godtools.model.Language;
import org.bridedor.godtools.model.Tool;
import org.bridedor.godtools.model.Translation;
import org.bridedor.godtools.ui.tools.ToolsAdapterCallbacks;

public abstract class ToolsListItemToolBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionDetails;

  @NonNull
  public final AppCompatImageView actionFavorite;

  @NonNull
  public final MaterialButton actionOpen;

  @NonNull
  public final DaggerPicassoImageView banner;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView languageParallel;

  @NonNull
  public final CardView root;

  @NonNull
  public final AppCompatTextView tagline;

  @NonNull
  public final AppCompatTextView title;

  /**
   * These inputs are LiveData, so the card can update as the banner, download progress, parallel
   * language and translations are emitted after binding.
   */
  @Bindable
  public LiveData<Attachment> mBanner;

  @Bindable
  public LiveData<DownloadProgress> mDownloadProgress;

  /**
   * The callbacks sit in an ObservableField, so their receiver can be swapped without setting a
   * new variable. mTool is a plain object rather than an observable.
   */
  @Bindable
  public ObservableField<ToolsAdapterCallbacks> mCallbacks;

  @Bindable
  public Tool mTool;

  @Bindable
  public LiveData<Language> mParallelLanguage;

  @Bindable
  public LiveData<Translation> mParallelTranslation;

  @Bindable
  public LiveData<Translation> mPrimaryTranslation;

  /**
   * barrier, lessonsEndGuideline and lessonsStartGuideline are taken in but not stored, while
   * every other view is kept in a final field. _localFieldCount goes to ViewDataBinding, which
   * sizes its observable slots from it.
   */
  public ToolsListItemToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionDetails, AppCompatImageView actionFavorite, MaterialButton actionOpen,
      Barrier barrier, DaggerPicassoImageView banner, ConstraintLayout content,
      ProgressBar downloadProgress, TextView languageParallel, Guideline lessonsEndGuideline,
      Guideline lessonsStartGuideline, CardView root, AppCompatTextView tagline,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDetails = actionDetails;
    this.actionFavorite = actionFavorite;
    this.actionOpen = actionOpen;
    this.banner = banner;
    this.content = content;
    this.downloadProgress = downloadProgress;
    this.languageParallel = languageParallel;
    this.root = root;
    this.tagline = tagline;
    this.title = title;
  }
}
