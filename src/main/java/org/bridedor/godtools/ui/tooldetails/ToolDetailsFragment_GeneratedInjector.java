package org.bridedor.godtools.ui.tooldetails;

/**
 * Generated entry point for injected members of {@link ToolDetailsFragment}.
 */
public interface ToolDetailsFragment_GeneratedInjector {
  /**
   * Called once per fragment instance, from initializeComponentContext, to fill its injected
   * members.
   */
  void injectToolDetailsFragment(ToolDetailsFragment toolDetailsFragment);
}
