package org.bridedor.godtools.ui.profile;

/**
 * Generated entry point for injected members of {@link GlobalActivityFragment}.
 */
public interface GlobalActivityFragment_GeneratedInjector {
  /**
   * Called once per fragment instance, from initializeComponentContext, to fill its injected
   * members.
   */
  void injectGlobalActivityFragment(GlobalActivityFragment globalActivityFragment);
}
