/*
 * Gives typed access to a lesson page's scrolling root and the container for its content. inflate
 * creates the page from lesson_page unattached and hands the root to bind, which casts it and
 * finds content by id.
 */
package org.bridedor.godtools.tool.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.fenvivex.godtools.android.R;

/**
 * View binding for a lesson page: a scrolling page whose content is the container for its
 * content's views.
 */
public final class LessonPageBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout content;

  public LessonPageBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Passing parent with false gives the root the parent's layout params, while adding it to the
    // parent is left to the caller.
    return bind(inflater.inflate(R.layout.lesson_page, parent, false));
  }

  @NonNull
  public static LessonPageBinding bind(@NonNull View rootView) {
    return new LessonPageBinding((NestedScrollView) rootView, rootView.findViewById(R.id.content));
  }
}
