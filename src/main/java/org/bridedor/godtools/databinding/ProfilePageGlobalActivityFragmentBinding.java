/*
 * Defines the base binding for the global activity section of the profile. It holds the heading
 * TextView, four CardViews (countries, gospel presentations, sessions, unique users) and a
 * bindable LiveData of GlobalActivityAnalytics. Subclasses implement setGlobalActivity to observe
 * that LiveData and push its totals into the cards.
 */
package org.bridedor.godtools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.bridedor.godtools.model.GlobalActivityAnalytics;

public abstract class ProfilePageGlobalActivityFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView countries;

  @NonNull
  public final TextView globalActivityLabel;

  @NonNull
  public final CardView gospelPresentations;

  @NonNull
  public final CardView sessions;

  @NonNull
  public final CardView uniqueUsers;

  /**
   * Holds the LiveData most recently passed to setGlobalActivity, or null. Its value supplies the
   * counts shown in all four cards.
   */
  @Bindable
  public LiveData<GlobalActivityAnalytics> mGlobalActivity;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 1. Each CardView is
   * stored in the field with its own name.
   */
  public ProfilePageGlobalActivityFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline center, CardView countries, TextView globalActivityLabel,
      CardView gospelPresentations, CardView sessions, CardView uniqueUsers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countries = countries;
    this.globalActivityLabel = globalActivityLabel;
    this.gospelPresentations = gospelPresentations;
    this.sessions = sessions;
    this.uniqueUsers = uniqueUsers;
  }

  /**
   * Implementations register the LiveData so that later analytics updates refresh the card counts.
   */
  public abstract void setGlobalActivity(@Nullable LiveData<GlobalActivityAnalytics> globalActivity);
}
