package org.bridedor.godtools;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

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

import org.bridedor.godtools.base.Settings;
import org.bridedor.godtools.base.ToolFileManager;
import org.bridedor.godtools.dagger.features.BundledContentFeatureDependencies;
import org.bridedor.godtools.db.room.GodToolsRoomDatabase;
import org.bridedor.godtools.download.manager.GodToolsDownloadManager;
import org.bridedor.godtools.model.Attachment;
import org.bridedor.godtools.model.Language;
import org.bridedor.godtools.model.Tool;
import org.bridedor.godtools.model.Translation;
import org.ccci.gto.android.common.jsonapi.JsonApiConverter;
import org.fenvivex.godtools.android.db.GodToolsDao;
import org.greenrobot.eventbus.EventBus;
import org.fenvivex.godtools.android.activity.MainActivity;
import org.fenvivex.godtools.android.activity.MainActivity_GeneratedInjector;

/**
 * The application's singleton component, in the form Hilt generates it: the retained, activity
 * and view model components nest inside it and reach the singletons through their impl fields.
 */
public final class DaggerGodToolsApplication_HiltComponents_SingletonC implements GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, BundledContentFeatureDependencies {
  public final Application application;

  public final DaggerGodToolsApplication_HiltComponents_SingletonC singletonImpl = this;

  private GodToolsDao dao;

  private GodToolsDownloadManager downloadManager;

  private JsonApiConverter jsonApiConverter;

  private Settings settings;

  public DaggerGodToolsApplication_HiltComponents_SingletonC(Application application) {
    this.application = application;
  }

  @Override
  public Application application() {
    return application;
  }

  @Override
  public Context appContext() {
    return application;
  }

  @Override
  public synchronized GodToolsDao dao() {
    if (dao == null) {
      dao = new GodToolsDao(Room.databaseBuilder(application, GodToolsRoomDatabase.class, GodToolsRoomDatabase.DATABASE_NAME).build());
    }
    return dao;
  }

  @Override
  public synchronized GodToolsDownloadManager downloadManager() {
    if (downloadManager == null) {
      downloadManager = new GodToolsDownloadManager(dao(), new ToolFileManager(application));
    }
    return downloadManager;
  }

  @Override
  public synchronized JsonApiConverter jsonApiConverter() {
    if (jsonApiConverter == null) {
      jsonApiConverter = new JsonApiConverter.Builder().addClasses(Tool.class, Language.class, Translation.class, Attachment.class).build();
    }
    return jsonApiConverter;
  }

  @Override
  public synchronized Settings settings() {
    if (settings == null) {
      settings = new Settings(application);
    }
    return settings;
  }

  @Override
  public EventBus eventBus() {
    return EventBus.getDefault();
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
