/*
 * Holds four composable lambda wrappers as static constants. Each is built once when the class
 * first loads and then shared by every caller. Each wrapper takes a lambda object built from an
 * int selector, plus the false flag and a fixed int key. Two selectors go to one lambda class and
 * two to another.
 */
package org.bridedor.godtools.tool.lesson.ui.resume;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.bridedor.godtools.tract.activity.TractActivity$$ExternalSyntheticLambda13;

public abstract class ComposableSingletons$LessonResumeDialogOverlayKt {
   public static final ComposableLambdaImpl _lambda$_2011253907;
   public static final ComposableLambdaImpl _lambda$_607384721;
   public static final ComposableLambdaImpl lambda$1245369332;
   public static final ComposableLambdaImpl lambda$1947303925;

   static {
      // Each field gets its own lambda instance, and the int passed in is the only thing that
      // differs between instances of one class.
      BadgeKt$$ExternalSyntheticLambda0 lambda = new BadgeKt$$ExternalSyntheticLambda0(10);
      _lambda$_2011253907 = new ComposableLambdaImpl(lambda, false, -2011253907);
      BadgeKt$$ExternalSyntheticLambda0 lambda1 = new BadgeKt$$ExternalSyntheticLambda0(11);
      _lambda$_607384721 = new ComposableLambdaImpl(lambda1, false, -607384721);
      TractActivity$$ExternalSyntheticLambda13 lambda2 = new TractActivity$$ExternalSyntheticLambda13(12);
      lambda$1245369332 = new ComposableLambdaImpl(lambda2, false, 1245369332);
      TractActivity$$ExternalSyntheticLambda13 lambda3 = new TractActivity$$ExternalSyntheticLambda13(13);
      lambda$1947303925 = new ComposableLambdaImpl(lambda3, false, 1947303925);
   }
}
