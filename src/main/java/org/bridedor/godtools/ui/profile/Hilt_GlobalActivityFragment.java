package org.bridedor.godtools.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import org.bridedor.godtools.fragment.BasePlatformFragment;

/**
 * Hilt base for {@link GlobalActivityFragment}. Sets up the component context and injects the
 * fragment's members when it is attached.
 */
public abstract class Hilt_GlobalActivityFragment<B extends ViewDataBinding> extends BasePlatformFragment<B> implements GeneratedComponentManager {
  // Generated Component holder.
  public volatile FragmentComponentManager componentManager;

  // Lock to avoid creating multiple component managers.
  public final Object componentManagerLock = new Object();

  // Whether the members have already been injected.
  public boolean injected = false;
  public Hilt_GlobalActivityFragment(int layoutId) {
    super(layoutId);
  }

  /**
   * Returns the generated component. The component manager is lazily created if not yet created.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock ensures only one is created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public ContextWrapper componentContext;

  /**
   * Returns an inflater that uses the Hilt injected {@link Context}.
   *
   * @param savedInstanceState The Fragment's previously saved state, if one exists.
   * @return The {@link LayoutInflater} used to inflate the Fragment's view.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment, so view-level injection can find the
    // fragment component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  @Override
  public Context getContext() {
    // Returns null until onAttach has run and again once the fragment is detached, and the
    // wrapped context while it is attached.
    if (super.getContext() == null) {
      return null;
    }
    return componentContext;
  }

  /**
   * Initializes the component context to be the Fragment context and does dependency injection if
   * it has not already been.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Wrapping the framework context makes lookups through getContext resolve against this
      // fragment's component.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The injected flag keeps injection to one run even if the component context is ever
      // rebuilt.
      if (!injected) {
        injected = true;
        ((GlobalActivityFragment_GeneratedInjector) generatedComponent())
            .injectGlobalActivityFragment((GlobalActivityFragment) this);
      }
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a second attach to a different activity, because the component context and injected
    // members stay bound to the first one.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can be supplied through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
