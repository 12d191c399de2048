/*
 * Declares two lazy values, resize_fill and resize_fit. Each is computed by its lambda on first
 * access and then cached. SynchronizedLazyImpl guards that first computation across threads.
 */
package telsario.composemultiplatformmediaplayer.generated.resources;

import kotlin.ResultKt;
import kotlin.SynchronizedLazyImpl;

import org.bridedor.godtools.ui.login.LoginLayoutKt$$ExternalSyntheticLambda0;

public abstract class Drawable0_commonMainKt {
   public static final SynchronizedLazyImpl resize_fill$delegate = ResultKt.lazy(new LoginLayoutKt$$ExternalSyntheticLambda0(12));
   public static final SynchronizedLazyImpl resize_fit$delegate = ResultKt.lazy(new LoginLayoutKt$$ExternalSyntheticLambda0(13));
}
