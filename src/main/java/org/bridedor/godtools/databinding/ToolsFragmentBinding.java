/*
 * Defines the base binding for the tools list screen. It holds the action button, the empty-list
 * container, the swipe-refresh container and the RecyclerView, plus a bindable fragment reference
 * and a LiveData of the tool list. Subclasses implement setFragment and setTools to bind these to
 * the views.
 */
package org.bridedor.godtools.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import org.bridedor.godtools.model.Tool;
import org.bridedor.godtools.ui.tools.ToolsFragment;

public abstract class ToolsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton action;

  @NonNull
  public final ConstraintLayout emptyListUi;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView tools;

  /**
   * A plain reference to the hosting fragment. It is not observed and changes only through
   * setFragment.
   */
  @Bindable
  public ToolsFragment mFragment;

  /**
   * Holds the LiveData of the tool list set through setTools, or null.
   */
  @Bindable
  public LiveData<List<Tool>> mTools;

  /**
   * The views are stored in the fields of the same name. _localFieldCount is the number of
   * observed fields the subclass tracks.
   */
  public ToolsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton action, ConstraintLayout emptyListUi, ImageView emptyListIcon,
      SwipeRefreshLayout refresh, RecyclerView tools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.emptyListUi = emptyListUi;
    this.refresh = refresh;
    this.tools = tools;
  }

  public abstract void setFragment(@Nullable ToolsFragment fragment);

  /**
   * Implementations are expected to observe the new list LiveData so that list changes reach the
   * views.
   */
  public abstract void setTools(@Nullable LiveData<List<Tool>> tools);
}
