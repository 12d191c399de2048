/*
 * Defines the base binding for the tool details screen. It holds final references to eleven views
 * (four action buttons, the download progress bar, image and video banners, pager, tabs, share
 * count and title) and seven bindable variables. Six of the variables are LiveData (banner,
 * download progress, manifest, parallel and primary translations, tool) and one is the fragment
 * itself. Subclasses implement the setters to store and observe those variables and bind them to
 * the views.
 */
package org.bridedor.godtools.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.bridedor.godtools.base.ui.view.DaggerPicassoImageView;
import org.bridedor.godtools.download.manager.DownloadProgress;
import org.bridedor.godtools.model.Attachment;
import org.bridedor.godtools.model.Tool;
import org.bridedor.godtools.model.Translation;
import org.bridedor.godtools.ui.tooldetails.ToolDetailsFragment;
import org.bridedor.godtools.xml.model.Manifest;

public abstract class ToolDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionAdd;

  @NonNull
  public final MaterialButton actionOpen;

  @NonNull
  public final MaterialButton actionRemove;

  @NonNull
  public final MaterialButton actionToolTraining;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final DaggerPicassoImageView imageBanner;

  @NonNull
  public final ViewPager2 pages;

  @NonNull
  public final AppCompatTextView shares;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final YouTubePlayerView videoBanner;

  /**
   * Holds the LiveData of the banner attachment last set through setBanner, or null.
   */
  @Bindable
  public LiveData<Attachment> mBanner;

  /**
   * Download state, feeding the downloadProgress bar.
   */
  @Bindable
  public LiveData<DownloadProgress> mDownloadProgress;

  /**
   * A plain reference, not a LiveData. Replacing it takes a new setFragment call, and no LiveData
   * observer is involved.
   */
  @Bindable
  public ToolDetailsFragment mFragment;

  /**
   * Holds the LiveData of the manifest set through setManifest, or null.
   */
  @Bindable
  public LiveData<Manifest> mManifest;

  /**
   * The parallel and primary translations are separate LiveData fields with their own setters.
   */
  @Bindable
  public LiveData<Translation> mParallelTranslation;

  @Bindable
  public LiveData<Translation> mPrimaryTranslation;

  /**
   * Holds the LiveData of the tool set through setTool, or null.
   */
  @Bindable
  public LiveData<Tool> mTool;

  /**
   * Arguments are stored in the fields of the same name. _localFieldCount is the number of
   * observed fields the subclass tracks.
   */
  public ToolDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionAdd, MaterialButton actionOpen, MaterialButton actionRemove,
      MaterialButton actionToolTraining, Barrier actionsBarrier, ProgressBar downloadProgress,
      DaggerPicassoImageView imageBanner, ViewPager2 pages, AppCompatTextView shares, TabLayout tabs,
      AppCompatTextView title, YouTubePlayerView videoBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAdd = actionAdd;
    this.actionOpen = actionOpen;
    this.actionRemove = actionRemove;
    this.actionToolTraining = actionToolTraining;
    this.downloadProgress = downloadProgress;
    this.imageBanner = imageBanner;
    this.pages = pages;
    this.shares = shares;
    this.tabs = tabs;
    this.title = title;
    this.videoBanner = videoBanner;
  }

  /**
   * Each setter below replaces one bindable variable. Subclasses decide how each variable reaches
   * the views.
   */
  public abstract void setBanner(@Nullable LiveData<Attachment> banner);

  public abstract void setDownloadProgress(@Nullable LiveData<DownloadProgress> downloadProgress);

  /**
   * Takes the fragment instance itself, not a LiveData.
   */
  public abstract void setFragment(@Nullable ToolDetailsFragment fragment);

  public abstract void setManifest(@Nullable LiveData<Manifest> manifest);

  public abstract void setParallelTranslation(@Nullable LiveData<Translation> parallelTranslation);

  public abstract void setPrimaryTranslation(@Nullable LiveData<Translation> primaryTranslation);

  /**
   * Implementations are expected to observe the new LiveData so that tool changes reach the views.
   */
  public abstract void setTool(@Nullable LiveData<Tool> tool);
}
