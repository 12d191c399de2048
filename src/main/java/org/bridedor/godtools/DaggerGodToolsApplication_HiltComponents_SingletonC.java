package org.bridedor.godtools;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import org.fenvivex.godtools.android.activity.MainActivity;
import org.fenvivex.godtools.android.activity.MainActivity_GeneratedInjector;

/**
 * The application's singleton component, in the form Hilt generates it: the retained, activity
 * and view model components nest inside it and reach the singletons through their impl fields.
 */
public final class DaggerGodToolsApplication_HiltComponents_SingletonC implements GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
  public final Application application;

  public final DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl = this;

  public DaggerGodToolsApplication_HiltComponents_SingletonC(Application application) {
    this.application = application;
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonImpl);
  }

  public Set<String> viewModelKeys() {
    return Collections.<String>emptySet();
  }

  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl;

    private ActivityRetainedCBuilder(DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl) {
      this.singletonImpl = singletonImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl(singletonImpl);
    }
  }

  public static final class ActivityRetainedCImpl implements ActivityRetainedComponent, GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl;

    public final ActivityRetainedCImpl retainedImpl = this;

    private final Object lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

    private ActivityRetainedCImpl(DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl) {
      this.singletonImpl = singletonImpl;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonImpl, retainedImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycle;
    }

    private static final class ActivityCBuilder implements ActivityComponentBuilder {
      private final DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl;

      private final ActivityRetainedCImpl retainedImpl;

      private Activity activity;

      private ActivityCBuilder(DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl, ActivityRetainedCImpl retainedImpl) {
        this.singletonImpl = singletonImpl;
        this.retainedImpl = retainedImpl;
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      @Override
      public ActivityComponent build() {
        return new ActivityCImpl(singletonImpl, retainedImpl, activity);
      }
    }

    public static final class ActivityCImpl implements ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, MainActivity_GeneratedInjector {
      public final DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl;

      public final ActivityRetainedCImpl retainedImpl;

      public final Activity activity;

      public final ActivityCImpl activityCImpl = this;

      private ActivityCImpl(DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl, ActivityRetainedCImpl retainedImpl, Activity activity) {
        this.singletonImpl = singletonImpl;
        this.retainedImpl = retainedImpl;
        this.activity = activity;
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(singletonImpl.application, singletonImpl.viewModelKeys(), new ViewModelCBuilder(singletonImpl));
      }

      @Override
      public void injectMainActivity(MainActivity mainActivity) {
      }
    }
  }

  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl) {
      this.singletonImpl = singletonImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelComponent build() {
      return new ViewModelCImpl(singletonImpl, savedStateHandle);
    }
  }

  public static final class ViewModelCImpl implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public final DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl;

    public final SavedStateHandle savedStateHandle;

    private ViewModelCImpl(DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl, SavedStateHandle savedStateHandle) {
      this.singletonImpl = singletonImpl;
      this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return Collections.<String, Provider<ViewModel>>emptyMap();
    }
  }
}
