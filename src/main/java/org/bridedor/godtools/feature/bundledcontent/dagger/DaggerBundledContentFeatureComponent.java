/*
 * Builds the bundled-content feature's object graph from one BundledContentFeatureDependencies
 * object and exposes one EagerSingletonInitializer. initialize wraps each dependency method in an
 * adapter provider, feeds six of them into a cached Tasks provider, and wraps Tasks in a
 * double-checked InitialContentImporter provider. It then puts that importer into a one-element
 * set and hands the set, with the application, to the initializer factory. The constructor runs
 * initialize, so every field is set before eagerSingletonInitializer can be called.
 */
package org.bridedor.godtools.feature.bundledcontent.dagger;

import android.app.Application;
import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import java.util.Set;

import javax.inject.Provider;

import org.ccci.gto.android.common.dagger.eager.EagerSingletonInitializer;
import org.ccci.gto.android.common.dagger.eager.EagerSingletonInitializer_Factory;
import org.ccci.gto.android.common.jsonapi.JsonApiConverter;
import org.bridedor.godtools.base.Settings;
import org.bridedor.godtools.dagger.features.BundledContentFeatureDependencies;
import org.bridedor.godtools.download.manager.GodToolsDownloadManager;
import org.bridedor.godtools.init.content.InitialContentImporter;
import org.bridedor.godtools.init.content.InitialContentImporter_Factory;
import org.bridedor.godtools.init.content.task.Tasks;
import org.bridedor.godtools.init.content.task.Tasks_Factory;
import org.greenrobot.eventbus.EventBus;
import org.fenvivex.godtools.android.db.GodToolsDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBundledContentFeatureComponent implements BundledContentFeatureComponent {
  // Each provider field is assigned once, in initialize. The adapter providers keep no cache and
  // call the dependencies object again on every get.
  public Provider<Application> applicationProvider;

  public Provider<Context> appContextProvider;

  public Provider<GodToolsDao> daoProvider;

  public Provider<GodToolsDownloadManager> downloadManagerProvider;

  public Provider<JsonApiConverter> jsonApiConverterProvider;

  public Provider<Settings> settingsProvider;

  public Provider<EventBus> eventBusProvider;

  public Provider<Tasks> tasksProvider;

  public Provider<InitialContentImporter> initialContentImporterProvider;

  public Provider<Set<Object>> eagerSingletonSetOfObjectProvider;

  public Provider<EagerSingletonInitializer> eagerSingletonInitializerProvider;

  public DaggerBundledContentFeatureComponent(
      BundledContentFeatureDependencies bundledContentFeatureDependenciesParam) {

    // The parameter is not stored as a field. Only the adapter providers built in initialize keep
    // a reference to it.
    initialize(bundledContentFeatureDependenciesParam);

  }

  // The seven adapter fields must be assigned before tasksProvider is built. Each factory receives
  // the current field values at construction, so moving a factory line above an adapter line would
  // pass it null.
  private void initialize(final BundledContentFeatureDependencies bundledContentFeatureDependenciesParam) {
    this.applicationProvider = new org_bridedor_godtools_dagger_features_BundledContentFeatureDependencies_application(bundledContentFeatureDependenciesParam);
    this.appContextProvider = new org_bridedor_godtools_dagger_features_BundledContentFeatureDependencies_appContext(bundledContentFeatureDependenciesParam);
    this.daoProvider = new org_bridedor_godtools_dagger_features_BundledContentFeatureDependencies_dao(bundledContentFeatureDependenciesParam);
    this.downloadManagerProvider = new org_bridedor_godtools_dagger_features_BundledContentFeatureDependencies_downloadManager(bundledContentFeatureDependenciesParam);
    this.jsonApiConverterProvider = new org_bridedor_godtools_dagger_features_BundledContentFeatureDependencies_jsonApiConverter(bundledContentFeatureDependenciesParam);
    this.settingsProvider = new org_bridedor_godtools_dagger_features_BundledContentFeatureDependencies_settings(bundledContentFeatureDependenciesParam);
    this.eventBusProvider = new org_bridedor_godtools_dagger_features_BundledContentFeatureDependencies_eventBus(bundledContentFeatureDependenciesParam);
    // SingleCheck caches the first Tasks it gets without full locking, so concurrent first calls
    // may each build one. Later calls reuse the cached instance. eventBusProvider reaches no
    // consumer except this factory.
    this.tasksProvider = SingleCheck.provider(new Tasks_Factory(appContextProvider, daoProvider, downloadManagerProvider, jsonApiConverterProvider, settingsProvider, eventBusProvider));
    // DoubleCheck makes the importer a lazily built, thread-safe single instance per component.
    // Every set built below therefore holds the same importer.
    this.initialContentImporterProvider = DoubleCheck.provider(new InitialContentImporter_Factory(tasksProvider));
    // builder(1, 0) reserves room for one individual provider and zero collection providers. Each
    // get builds a set whose only element is the importer.
    this.eagerSingletonSetOfObjectProvider = SetFactory.<Object>builder(1, 0).addProvider(initialContentImporterProvider).build();
    // The initializer factory takes six set providers. The first five are empty, and only the last
    // carries the importer, which puts the importer in that sixth group. DoubleCheck builds the
    // initializer once.
    this.eagerSingletonInitializerProvider = DoubleCheck.provider(new EagerSingletonInitializer_Factory(applicationProvider, SetFactory.<Object>empty(), SetFactory.<Object>empty(), SetFactory.<Object>empty(), SetFactory.<Object>empty(), SetFactory.<Object>empty(), eagerSingletonSetOfObjectProvider));
  }

  @Override
  public EagerSingletonInitializer eagerSingletonInitializer() {
    // Returns the same initializer on every call because its provider is double-checked. The first
    // call triggers its construction.
    return eagerSingletonInitializerProvider.get();
  }

  // Each nested adapter follows one pattern: it holds the dependencies object, calls one of its
  // methods on every get, and throws NullPointerException if that method returns null. A missing
  // dependency therefore fails at the first get, not at construction. This one feeds
  // Tasks_Factory.
  public static class org_bridedor_godtools_dagger_features_BundledContentFeatureDependencies_settings implements Provider<Settings> {
    public final BundledContentFeatureDependencies bundledContentFeatureDependencies;

    public org_bridedor_godtools_dagger_features_BundledContentFeatureDependencies_settings(BundledContentFeatureDependencies bundledContentFeatureDependencies) {
      this.bundledContentFeatureDependencies = bundledContentFeatureDependencies;
    }

    @Override
    public Settings get() {
      Settings _settings = bundledContentFeatureDependencies.settings();
      if (_settings == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return _settings;
    }
  }

  // The application context from this adapter goes only to Tasks_Factory.
  public static class org_bridedor_godtools_dagger_features_BundledContentFeatureDependencies_appContext implements Provider<Context> {
    public final BundledContentFeatureDependencies bundledContentFeatureDependencies;

    public org_bridedor_godtools_dagger_features_BundledContentFeatureDependencies_appContext(BundledContentFeatureDependencies bundledContentFeatureDependencies) {
      this.bundledContentFeatureDependencies = bundledContentFeatureDependencies;
    }

    @Override
    public Context get() {
      Context _appContext = bundledContentFeatureDependencies.appContext();
      if (_appContext == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return _appContext;
    }
  }

  // The Application goes only to the EagerSingletonInitializer factory, not to Tasks.
  public static class org_bridedor_godtools_dagger_features_BundledContentFeatureDependencies_application implements Provider<Application> {
    public final BundledContentFeatureDependencies bundledContentFeatureDependencies;

    public org_bridedor_godtools_dagger_features_BundledContentFeatureDependencies_application(BundledContentFeatureDependencies bundledContentFeatureDependencies) {
      this.bundledContentFeatureDependencies = bundledContentFeatureDependencies;
    }

    @Override
    public Application get() {
      Application _application = bundledContentFeatureDependencies.application();
      if (_application == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return _application;
    }
  }

  // The DAO is read once per Tasks construction, since only Tasks_Factory uses this provider.
  public static class org_bridedor_godtools_dagger_features_BundledContentFeatureDependencies_dao implements Provider<GodToolsDao> {
    public final BundledContentFeatureDependencies bundledContentFeatureDependencies;

    public org_bridedor_godtools_dagger_features_BundledContentFeatureDependencies_dao(BundledContentFeatureDependencies bundledContentFeatureDependencies) {
      this.bundledContentFeatureDependencies = bundledContentFeatureDependencies;
    }

    @Override
    public GodToolsDao get() {
      GodToolsDao _dao = bundledContentFeatureDependencies.dao();
      if (_dao == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return _dao;
    }
  }

  // The download manager is passed to Tasks_Factory together with the context, DAO, converter,
  // settings and event bus providers.
  public static class org_bridedor_godtools_dagger_features_BundledContentFeatureDependencies_downloadManager implements Provider<GodToolsDownloadManager> {
    public final BundledContentFeatureDependencies bundledContentFeatureDependencies;

    public org_bridedor_godtools_dagger_features_BundledContentFeatureDependencies_downloadManager(
        BundledContentFeatureDependencies bundledContentFeatureDependencies) {
      this.bundledContentFeatureDependencies = bundledContentFeatureDependencies;
    }

    @Override
    public GodToolsDownloadManager get() {
      GodToolsDownloadManager _downloadManager = bundledContentFeatureDependencies.downloadManager();
      if (_downloadManager == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return _downloadManager;
    }
  }

  public static class org_bridedor_godtools_dagger_features_BundledContentFeatureDependencies_eventBus implements Provider<EventBus> {
    public final BundledContentFeatureDependencies bundledContentFeatureDependencies;

    public org_bridedor_godtools_dagger_features_BundledContentFeatureDependencies_eventBus(BundledContentFeatureDependencies bundledContentFeatureDependencies) {
      this.bundledContentFeatureDependencies = bundledContentFeatureDependencies;
    }

    @Override
    public EventBus get() {
      EventBus _eventBus = bundledContentFeatureDependencies.eventBus();
      if (_eventBus == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return _eventBus;
    }
  }

  // The JSON:API converter goes to Tasks_Factory. Because Tasks is single-checked, this get
  // normally runs once, when Tasks is first built.
  public static class org_bridedor_godtools_dagger_features_BundledContentFeatureDependencies_jsonApiConverter implements Provider<JsonApiConverter> {
    public final BundledContentFeatureDependencies bundledContentFeatureDependencies;

    public org_bridedor_godtools_dagger_features_BundledContentFeatureDependencies_jsonApiConverter(BundledContentFeatureDependencies bundledContentFeatureDependencies) {
      this.bundledContentFeatureDependencies = bundledContentFeatureDependencies;
    }

    @Override
    public JsonApiConverter get() {
      JsonApiConverter _jsonApiConverter = bundledContentFeatureDependencies.jsonApiConverter();
      if (_jsonApiConverter == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return _jsonApiConverter;
    }
  }
}
