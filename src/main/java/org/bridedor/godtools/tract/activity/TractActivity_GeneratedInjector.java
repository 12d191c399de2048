package org.bridedor.godtools.tract.activity;

/**
 * Generated entry point for injected members of {@link TractActivity}.
 */
public interface TractActivity_GeneratedInjector {
  /**
   * Called once per activity instance when its context first becomes available.
   */
  void injectTractActivity(TractActivity tractActivity);
}
