/*
 * Builds an InitialContentImporter for Dagger, getting its Tasks dependency from the injected
 * provider each time an importer is requested.
 */
package org.bridedor.godtools.init.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.bridedor.godtools.init.content.task.Tasks;

public final class InitialContentImporter_Factory implements Factory<InitialContentImporter> {
  public final Provider<Tasks> tasksProvider;

  public InitialContentImporter_Factory(Provider<Tasks> tasksProvider) {
    this.tasksProvider = tasksProvider;
  }

  @Override
  public InitialContentImporter get() {
    // Nothing is cached here, so every call creates a new importer; whether it shares a Tasks
    // instance depends on the provider.
    return new InitialContentImporter(tasksProvider.get());
  }
}
