/*
 * Holds the four views of the tutorial_activity layout: a FrameLayout root with a Toolbar, a
 * ViewPager2 and a CircleIndicator3. Both inflate overloads inflate the layout and pass the result
 * to bind. bind looks up each required view by id and fails at once if one is absent.
 */
package org.bridedor.godtools.tutorial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import org.fenvivex.godtools.android.R;

public final class TutorialActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final ViewPager2 pages;

  @NonNull
  public final CircleIndicator3 progressIndicator;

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
    return rootView;
  }

  @NonNull
  public static TutorialActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params. The explicit addView below attaches only when asked.
    View root = inflater.inflate(R.layout.tutorial_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view that is missing; appbar is checked
   * first, then pages, then progress_indicator.
   */
  @NonNull
  public static TutorialActivityBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Each break missingId jumps past this block with id still set to the view that was not found.
    // For example, when appbar exists but pages does not, id holds the pages id.
    missingId: {
      id = R.id.appbar;
      Toolbar appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.pages;
      ViewPager2 pages = rootView.findViewById(id);
      if (pages == null) {
        break missingId;
      }
      id = R.id.progress_indicator;
      CircleIndicator3 progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }
      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new TutorialActivityBinding((FrameLayout) rootView, appbar, pages, progressIndicator);
    }
    // getResourceName returns the full package:type/entry name, so a missing pages view gives a
    // message ending in ":id/pages".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
