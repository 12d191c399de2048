/*
 * Declares the view references and observable inputs for the tract activity layout. The toolbar,
 * background image, language tabs, main content frame and page pager are fixed at construction.
 * Five LiveData fields feed the bound expressions, and TractActivityBindingImpl supplies the
 * setters and the rebinding.
 */
package org.bridedor.godtools.tract.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Locale;

import org.bridedor.godtools.base.tool.activity.BaseToolActivity;
import org.bridedor.godtools.base.tool.widget.SimpleScaledPicassoImageView;
import org.bridedor.godtools.download.manager.DownloadProgress;
import org.bridedor.godtools.tract.widget.HackyRtlViewPager;
import org.bridedor.godtools.xml.model.Manifest;

public abstract class TractActivityBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final SimpleScaledPicassoImageView backgroundImage;

  @NonNull
  public final TabLayout languageToggle;

  @NonNull
  public final FrameLayout mainContent;

  /**
   * These m-prefixed fields are written by the subclass's setters and read each time bindings run.
   * They stay null until set, and the subclass treats a null LiveData like an absent value.
   */
  @Bindable
  public LiveData<Locale> mActiveLocale;

  @Bindable
  public LiveData<DownloadProgress> mLoadingProgress;

  @Bindable
  public LiveData<Manifest> mManifest;

  @Bindable
  public LiveData<BaseToolActivity.ToolState> mToolState;

  @Bindable
  public LiveData<List<Locale>> mVisibleLocales;

  @NonNull
  public final HackyRtlViewPager pages;

  public TractActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar appbar, SimpleScaledPicassoImageView backgroundImage, TabLayout languageToggle,
      FrameLayout mainContent, HackyRtlViewPager pages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.backgroundImage = backgroundImage;
    this.languageToggle = languageToggle;
    this.mainContent = mainContent;
    this.pages = pages;
  }

  /**
   * Only these two inputs have typed abstract setters. Loading progress, manifest and tool state
   * are set through setVariable in the subclass.
   */
  public abstract void setActiveLocale(@Nullable LiveData<Locale> activeLocale);

  public abstract void setVisibleLocales(@Nullable LiveData<List<Locale>> visibleLocales);
}
