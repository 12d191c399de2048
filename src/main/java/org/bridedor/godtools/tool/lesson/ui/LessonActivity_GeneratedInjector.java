package org.bridedor.godtools.tool.lesson.ui;

/**
 * Generated entry point for injected members of {@link LessonActivity}.
 */
public interface LessonActivity_GeneratedInjector {
  /**
   * Called once per activity instance when its context first becomes available.
   */
  void injectLessonActivity(LessonActivity lessonActivity);
}
