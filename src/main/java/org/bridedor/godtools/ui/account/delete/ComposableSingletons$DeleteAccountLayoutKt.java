/*
 * Holds eight composable lambda wrappers as static constants, all created once in the static
 * initializer and shared for the life of the class. Five wrap lambdas from one lambda class, given
 * selectors 20 through 24. Three wrap lambdas from another class, given selectors 17 through 19.
 * Each wrapper also receives the false flag and a fixed int key that equals the number in its
 * field name. The key is negative where the name has an underscore before the number, for example
 * -1092624766 for _lambda$_1092624766.
 */
package org.bridedor.godtools.ui.account.delete;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.bridedor.godtools.tract.activity.TractActivity$$ExternalSyntheticLambda13;

public abstract class ComposableSingletons$DeleteAccountLayoutKt {
   public static final ComposableLambdaImpl _lambda$_1092624766;
   public static final ComposableLambdaImpl _lambda$_653996635;
   public static final ComposableLambdaImpl _lambda$_13070216;
   public static final ComposableLambdaImpl lambda$543273944;
   public static final ComposableLambdaImpl _lambda$_1013185746;
   public static final ComposableLambdaImpl lambda$1614484396;
   public static final ComposableLambdaImpl _lambda$_1138304448;
   public static final ComposableLambdaImpl _lambda$_2077374776;

   static {
      TractActivity$$ExternalSyntheticLambda13 lambda = new TractActivity$$ExternalSyntheticLambda13(20);
      _lambda$_1092624766 = new ComposableLambdaImpl(lambda, false, -1092624766);
      TractActivity$$ExternalSyntheticLambda13 lambda1 = new TractActivity$$ExternalSyntheticLambda13(21);
      _lambda$_653996635 = new ComposableLambdaImpl(lambda1, false, -653996635);
      TractActivity$$ExternalSyntheticLambda13 lambda2 = new TractActivity$$ExternalSyntheticLambda13(22);
      _lambda$_13070216 = new ComposableLambdaImpl(lambda2, false, -13070216);
      TractActivity$$ExternalSyntheticLambda13 lambda3 = new TractActivity$$ExternalSyntheticLambda13(23);
      lambda$543273944 = new ComposableLambdaImpl(lambda3, false, 543273944);
      // Field order does not follow selector order: the three selectors of the second lambda class
      // come here, and selector 24 of the first class comes after them.
      BadgeKt$$ExternalSyntheticLambda0 lambda4 = new BadgeKt$$ExternalSyntheticLambda0(17);
      _lambda$_1013185746 = new ComposableLambdaImpl(lambda4, false, -1013185746);
      BadgeKt$$ExternalSyntheticLambda0 lambda5 = new BadgeKt$$ExternalSyntheticLambda0(18);
      lambda$1614484396 = new ComposableLambdaImpl(lambda5, false, 1614484396);
      BadgeKt$$ExternalSyntheticLambda0 lambda6 = new BadgeKt$$ExternalSyntheticLambda0(19);
      _lambda$_1138304448 = new ComposableLambdaImpl(lambda6, false, -1138304448);
      TractActivity$$ExternalSyntheticLambda13 lambda7 = new TractActivity$$ExternalSyntheticLambda13(24);
      _lambda$_2077374776 = new ComposableLambdaImpl(lambda7, false, -2077374776);
   }
}
