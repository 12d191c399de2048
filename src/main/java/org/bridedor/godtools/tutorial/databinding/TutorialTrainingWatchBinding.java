package org.bridedor.godtools.tutorial.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.bridedor.godtools.tutorial.TutorialCallbacks;

/**
 * Bindable variable is the tutorial callbacks, passed on to the included navigation. Headline and
 * text are passed in but not stored; the video and the navigation include get fields.
 */
public abstract class TutorialTrainingWatchBinding extends ViewDataBinding {
  /**
   * Set through setCallbacks; the value is read during the next bind pass and handed to the
   * navigation include.
   */
  @Bindable
  public TutorialCallbacks mCallbacks;

  /**
   * The player view that the full rebind cues with the tutorial video.
   */
  @NonNull
  public final YouTubePlayerView video;

  @NonNull
  public final TutorialTrainingIncludeNavigationBinding navigation;

  public TutorialTrainingWatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headline, TutorialTrainingIncludeNavigationBinding navigation,
      TextView text, YouTubePlayerView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.video = video;
    this.navigation = navigation;
  }

  /**
   * Implementations mark the callbacks dirty and request a rebind, so the navigation sees the new
   * value only after bindings execute.
   */
  public abstract void setCallbacks(@Nullable TutorialCallbacks callbacks);
}
