/*
 * Injects TutorialActivity through Hilt. The constructor adds a listener that fires once the
 * activity's context exists, during onCreate. That listener lazily creates an
 * ActivityComponentManager, casts the component it returns to TutorialActivity_GeneratedInjector
 * and injects the activity. View model creation is routed through the Hilt activity factory.
 */
package org.bridedor.godtools.tutorial.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import org.bridedor.godtools.base.ui.activity.BaseActivity;

public abstract class Hilt_TutorialActivity<B extends ViewBinding> extends
        BaseActivity<B> implements GeneratedComponentManager {
  /**
   * Volatile, so a thread that skips the lock in generatedComponent still sees a fully built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so a repeated context callback never injects a second time.
   */
  public boolean injected = false;

  public Hilt_TutorialActivity(){
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The cast of this to TutorialActivity throws ClassCastException unless the instance
        // really is a TutorialActivity.
        if (!injected) {
          injected = true;
          ((TutorialActivity_GeneratedInjector) generatedComponent()).injectTutorialActivity((TutorialActivity) Hilt_TutorialActivity.this);
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked read avoids synchronizing once the manager exists, and
    // the second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed along as the delegate for view models that Hilt itself does
    // not handle.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
