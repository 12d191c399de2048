/*
 * Defines the base binding for a profile screen layout. It holds final references to the toolbar,
 * name text, pager, swipe-refresh container and tabs, plus a bindable LiveData of an Okta ID
 * token. Subclasses implement setIdToken to observe that token and show a name taken from its
 * claims.
 */
package org.bridedor.godtools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.okta.oidc.OktaIdToken;

public abstract class ProfileActivityBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final TextView name;

  @NonNull
  public final ViewPager2 pages;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TabLayout tabs;

  /**
   * Holds the LiveData that was last passed to setIdToken, or null. The subclass reads it each
   * time it rebinds.
   */
  @Bindable
  public LiveData<OktaIdToken> mIdToken;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * are stored exactly as given.
   */
  public ProfileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar appbar, TextView name, ViewPager2 pages, SwipeRefreshLayout refresh,
      TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.name = name;
    this.pages = pages;
    this.refresh = refresh;
    this.tabs = tabs;
  }

  /**
   * Implementations must also start observing the new LiveData, so that later token changes
   * refresh the name.
   */
  public abstract void setIdToken(@Nullable LiveData<OktaIdToken> idToken);
}
