/*
 * Data-binding class for the dashboard screen. It exposes the toolbar, bottom navigation, drawer
 * layout, drawer menu and fragment frame, and holds the selected-page LiveData. A concrete
 * subclass implements setSelectedPage, while inflate builds one from the dashboard layout.
 */
package org.bridedor.godtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.bridedor.godtools.ui.dashboard.Page;
import org.ccci.gto.android.common.androidx.drawerlayout.widget.HackyDrawerLayout;
import org.fenvivex.godtools.android.R;

public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final HackyDrawerLayout drawerLayout;

  @NonNull
  public final NavigationView drawerMenu;

  @NonNull
  public final FragmentContainerView frame;

  /**
   * Null until setSelectedPage is called; the getter returns it as set.
   */
  @Nullable
  protected LiveData<Page> mSelectedPage;

  /**
   * The views are passed in by the subclass and kept in final fields, so they stay the same for
   * the life of the binding.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar appbar, BottomNavigationView bottomNav, HackyDrawerLayout drawerLayout,
      NavigationView drawerMenu, FragmentContainerView frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bottomNav = bottomNav;
    this.drawerLayout = drawerLayout;
    this.drawerMenu = drawerMenu;
    this.frame = frame;
  }

  public abstract void setSelectedPage(@Nullable LiveData<Page> selectedPage);

  @Nullable
  public LiveData<Page> getSelectedPage() {
    return mSelectedPage;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller sets the root as content.
    return DataBindingUtil.inflate(inflater, R.layout.activity_dashboard, null, false);
  }
}
