package org.bridedor.godtools.ui.profile;

/**
 * Generated entry point for injected members of {@link ProfileActivity}.
 */
public interface ProfileActivity_GeneratedInjector {
  /**
   * Called once per activity instance when its context first becomes available.
   */
  void injectProfileActivity(ProfileActivity profileActivity);
}
