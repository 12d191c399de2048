/*
 * Base for ProfileActivity that injects its members once. Each constructor registers a
 * context-available listener that, on its first call, fetches the component from
 * generatedComponent and hands this activity to injectProfileActivity. The component manager is
 * built lazily under a lock.
 */
package org.bridedor.godtools.ui.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import org.bridedor.godtools.activity.BasePlatformActivity;

/**
 * Hilt base for {@link ProfileActivity}. Injects the activity's members once a context is
 * available.
 */
public abstract class Hilt_ProfileActivity<B extends ViewBinding> extends BasePlatformActivity<B> implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked null check in generatedComponent sees a manager that another
   * thread has fully published.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a later context-available callback skips injection; no shown code
   * resets it.
   */
  public boolean injected = false;
  public Hilt_ProfileActivity() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        if (!injected) {
          injected = true;
          ((ProfileActivity_GeneratedInjector) generatedComponent())
              .injectProfileActivity((ProfileActivity) Hilt_ProfileActivity.this);
        }
      }
    });
  }
  public Hilt_ProfileActivity(int contentLayoutId) {
    super(contentLayoutId);
    // Same registration as the no-argument constructor; the layout id only goes to the base class.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        if (!injected) {
          injected = true;
          ((ProfileActivity_GeneratedInjector) generatedComponent())
              .injectProfileActivity((ProfileActivity) Hilt_ProfileActivity.this);
        }
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the base class's factory to Hilt's activity factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the generated component. The component manager is lazily created if not yet created.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again inside the lock because another thread may have created the manager
        // between the first check and taking the lock.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
