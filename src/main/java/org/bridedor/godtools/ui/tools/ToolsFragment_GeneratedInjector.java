package org.bridedor.godtools.ui.tools;

/**
 * Generated entry point for injected members of {@link ToolsFragment}.
 */
public interface ToolsFragment_GeneratedInjector {
  /**
   * Called once per fragment instance, from initializeComponentContext, to fill its injected
   * members.
   */
  void injectToolsFragment(ToolsFragment toolsFragment);
}
