package org.bridedor.godtools.tract.activity;

/**
 * Generated entry point for injected members of {@link TractModalActivity}.
 */
public interface TractModalActivity_GeneratedInjector {
  /**
   * Called once per activity instance when its context first becomes available.
   */
  void injectTractModalActivity(TractModalActivity tractModalActivity);
}
