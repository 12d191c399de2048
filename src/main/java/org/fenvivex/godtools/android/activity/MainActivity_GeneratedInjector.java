package org.fenvivex.godtools.android.activity;

/**
 * Generated entry point for injected members of {@link MainActivity}.
 */
public interface MainActivity_GeneratedInjector {
  /**
   * Called once per activity instance when its context first becomes available.
   */
  void injectMainActivity(MainActivity mainActivity);
}
