// Stand-in for gto-support's eager singleton initializer (not served by the registry): its Dagger factory.
package org.ccci.gto.android.common.dagger.eager;

import android.app.Application;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EagerSingletonInitializer_Factory implements Factory<EagerSingletonInitializer> {
  private final Provider<Application> applicationProvider;

  private final Provider<Set<Object>>[] singletonsProviders;

  public EagerSingletonInitializer_Factory(Provider<Application> applicationProvider,
      Provider<Set<Object>> mainImmediate, Provider<Set<Object>> mainActivityCreated,
      Provider<Set<Object>> mainAsync, Provider<Set<Object>> backgroundImmediate,
      Provider<Set<Object>> backgroundActivityCreated, Provider<Set<Object>> backgroundAsync) {
    this.applicationProvider = applicationProvider;
    this.singletonsProviders = new Provider[] {mainImmediate, mainActivityCreated, mainAsync,
        backgroundImmediate, backgroundActivityCreated, backgroundAsync};
  }

  @Override
  public EagerSingletonInitializer get() {
    return new EagerSingletonInitializer(applicationProvider.get(), (Provider[]) singletonsProviders);
  }
}
