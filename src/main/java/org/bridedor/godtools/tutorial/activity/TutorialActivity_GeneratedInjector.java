/*
 * Declares the one injection call that Hilt_TutorialActivity makes on its component.
 */
package org.bridedor.godtools.tutorial.activity;

public interface TutorialActivity_GeneratedInjector {
  void injectTutorialActivity(TutorialActivity tutorialActivity);
}
