/*
 * Captures a tool card state, a modifier, two ints, and the caller's changed and default flags.
 * When invoked with a composer, it replays all of them into ToolCardKt.ToolName and returns Unit.
 */
package org.bridedor.godtools.ui.tools;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolCardComponentsKt$$ExternalSyntheticLambda0 implements Function2 {
    public final ToolCard$State f$0;
    public final Modifier f$1;
    public final int f$2;
    public final int f$3;
    public final int f$4;
    public final int f$5;

    public ToolCardComponentsKt$$ExternalSyntheticLambda0(ToolCard$State state, Modifier modifier, int param2, int param3, int changed, int defaults) {
        this.f$0 = state;
        this.f$1 = modifier;
        this.f$2 = param2;
        this.f$3 = param3;
        this.f$4 = changed;
        this.f$5 = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        // The composer is cast to ComposerImpl, so any other Composer type throws
        // ClassCastException.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ((Integer) changedArg).intValue();
        // ORs 1 into the stored changed flags before Updater.updateChangedFlags adjusts them; for
        // example, 4 becomes 5.
        int updateChangedFlags = Updater.updateChangedFlags(this.f$4 | 1);
        ToolCardKt.ToolName(this.f$0, this.f$1, this.f$2, this.f$3, composerImpl, updateChangedFlags, this.f$5);
        return Unit.INSTANCE;
    }
}
