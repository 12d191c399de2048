/*
 * Builds a Tasks object for Dagger from six injected providers: the Android Context, the
 * GodToolsDao, the download manager, the JSON:API converter, Settings and the EventBus. The
 * providers are stored when the factory is constructed and are only read when get() runs, so each
 * dependency is resolved at the moment a Tasks is requested.
 */
package org.bridedor.godtools.init.content.task;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.ccci.gto.android.common.jsonapi.JsonApiConverter;
import org.bridedor.godtools.base.Settings;
import org.bridedor.godtools.download.manager.GodToolsDownloadManager;
import org.greenrobot.eventbus.EventBus;
import org.fenvivex.godtools.android.db.GodToolsDao;

public final class Tasks_Factory implements Factory<Tasks> {
  public final Provider<Context> contextProvider;

  public final Provider<GodToolsDao> daoProvider;

  public final Provider<GodToolsDownloadManager> downloadManagerProvider;

  public final Provider<JsonApiConverter> jsonApiConverterProvider;

  public final Provider<Settings> settingsProvider;

  public final Provider<EventBus> eventBusProvider;

  public Tasks_Factory(
      Provider<Context> contextProvider,
      Provider<GodToolsDao> daoProvider,
      Provider<GodToolsDownloadManager> downloadManagerProvider,
      Provider<JsonApiConverter> jsonApiConverterProvider,
      Provider<Settings> settingsProvider,
      Provider<EventBus> eventBusProvider) {
    // Providers are stored without null checks, so a null provider only surfaces as a
    // NullPointerException when get() is called.
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.jsonApiConverterProvider = jsonApiConverterProvider;
    this.settingsProvider = settingsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Tasks get() {
    // Each call asks every provider again and builds a new Tasks; the arguments must stay in the
    // Tasks constructor's parameter order.
    return new Tasks(
        contextProvider.get(),
        daoProvider.get(),
        downloadManagerProvider.get(),
        jsonApiConverterProvider.get(),
        settingsProvider.get(),
        eventBusProvider.get());
  }
}
