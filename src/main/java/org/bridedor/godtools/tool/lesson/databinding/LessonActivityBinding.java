/*
 * Holds typed references to the lesson screen's views, looked up once when the layout is inflated.
 * inflate builds lesson_activity with no parent and finds the toolbar and pager by id. It binds
 * the three included state layouts through DataBindingUtil, so each comes with its own binding
 * object.
 */
package org.bridedor.godtools.tool.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import org.bridedor.godtools.base.tool.databinding.ActivityToolLoadingBinding;
import org.bridedor.godtools.base.tool.databinding.ActivityToolMissingBinding;
import org.bridedor.godtools.base.tool.databinding.ActivityToolOfflineBinding;
import org.fenvivex.godtools.android.R;

/**
 * View binding for the lesson screen: its toolbar, its pages and the included tool states.
 */
public final class LessonActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final ViewPager2 pages;

  @NonNull
  public final ActivityToolLoadingBinding loading;

  @NonNull
  public final ActivityToolMissingBinding missing;

  @NonNull
  public final ActivityToolOfflineBinding offline;

  public LessonActivityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar appbar, @NonNull ViewPager2 pages,
      @NonNull ActivityToolLoadingBinding loading, @NonNull ActivityToolMissingBinding missing,
      @NonNull ActivityToolOfflineBinding offline) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.pages = pages;
    this.loading = loading;
    this.missing = missing;
    this.offline = offline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root comes back unattached, and attaching it is
    // left to the caller.
    View rootView = inflater.inflate(R.layout.lesson_activity, null, false);
    // The layout needs a LinearLayout root and views with ids appbar, pages, loading, missing and
    // offline. The last three go to DataBindingUtil.bind, so they must be data binding layouts.
    return new LessonActivityBinding((LinearLayout) rootView, rootView.findViewById(R.id.appbar),
        rootView.findViewById(R.id.pages), DataBindingUtil.bind(rootView.findViewById(R.id.loading)),
        DataBindingUtil.bind(rootView.findViewById(R.id.missing)), DataBindingUtil.bind(rootView.findViewById(R.id.offline)));
  }
}
