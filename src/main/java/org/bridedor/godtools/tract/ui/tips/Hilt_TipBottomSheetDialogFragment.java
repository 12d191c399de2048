/*
 * Base for TipBottomSheetDialogFragment that wires in Hilt injection. On attach,
 * initializeComponentContext wraps the host context and, once per instance, injects the subclass
 * through the component from generatedComponent, which is built lazily under a lock. After that,
 * getContext and onGetLayoutInflater hand out wrapped contexts, and ViewModel creation goes
 * through Hilt's fragment factory wrapped around the default one.
 */
package org.bridedor.godtools.tract.ui.tips;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import org.bridedor.godtools.base.ui.fragment.BaseBottomSheetDialogFragment;

public abstract class Hilt_TipBottomSheetDialogFragment<B extends ViewBinding> extends BaseBottomSheetDialogFragment<B> implements GeneratedComponentManager {
  /**
   * Created on the first attach and then kept, so later initializeComponentContext calls do
   * nothing.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * @return The component managing injection of this instance.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked check see a fully built
    // manager, and the lock ensures only one manager is created when threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The injected flag limits injection to one run per instance. The cast requires the runtime
      // type to be TipBottomSheetDialogFragment.
      if (!injected) {
        injected = true;
        ((TipBottomSheetDialogFragment_GeneratedInjector) generatedComponent()).injectTipBottomSheetDialogFragment((TipBottomSheetDialogFragment) this);
      }
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  /**
   * Re-creates the layout inflater with a Hilt fragment context wrapper.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if a fragment that already holds a wrapped context is attached to a different
    // activity. Reattaching to the same activity passes, and the call that follows then does
    // nothing.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
