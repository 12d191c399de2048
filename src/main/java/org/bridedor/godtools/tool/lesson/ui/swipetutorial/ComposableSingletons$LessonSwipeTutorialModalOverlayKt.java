/*
 * Keeps one composable lambda wrapper as a static constant. It is created once at class load from
 * a lambda given selector 12 and then reused.
 */
package org.bridedor.godtools.tool.lesson.ui.swipetutorial;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$LessonSwipeTutorialModalOverlayKt {
   public static final ComposableLambdaImpl _lambda$_1899781493;

   static {
      BadgeKt$$ExternalSyntheticLambda0 lambda = new BadgeKt$$ExternalSyntheticLambda0(12);
      _lambda$_1899781493 = new ComposableLambdaImpl(lambda, false, -1899781493);
   }
}
