/*
 * Binds an activity layout of a CoordinatorLayout root holding a toolbar and a frame, without data
 * binding. bind looks up both views by id and fails with a NullPointerException naming the first
 * id it cannot find.
 */
package org.bridedor.godtools.base.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import org.fenvivex.godtools.android.R;

public final class ActivityGenericFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar appbar;

  /**
   * The frame is checked for in bind but not kept as a field.
   */
  public ActivityGenericFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar appbar, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.appbar = appbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenericFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the id that was not
    // found; only the success path returns from inside it.
    missingId: {
      id = R.id.appbar;
      Toolbar appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }
      // The cast requires the root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGenericFragmentBinding((CoordinatorLayout) rootView, appbar, frame);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
