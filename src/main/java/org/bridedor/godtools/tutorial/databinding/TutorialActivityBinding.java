package org.bridedor.godtools.tutorial.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

/**
 * View binding for a FrameLayout root holding a toolbar, a page pager and a circle indicator.
 */
public final class TutorialActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final ViewPager2 pages;

  @NonNull
  public final CircleIndicator3 progressIndicator;

  /**
   * Every view must be non-null; the fields are final and set only here.
   */
  public TutorialActivityBinding(@NonNull FrameLayout rootView, @NonNull Toolbar appbar,
      @NonNull ViewPager2 pages, @NonNull CircleIndicator3 progressIndicator) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.pages = pages;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Always the FrameLayout given to the constructor.
    return rootView;
  }

}
