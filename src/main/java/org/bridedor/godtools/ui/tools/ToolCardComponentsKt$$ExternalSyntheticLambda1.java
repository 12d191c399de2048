/*
 * Holds a tool card state and a modifier. When invoked with a composer, it draws either
 * ToolCardKt.ToolBanner or ToolCardKt.ToolCategory with them. The int stored in $r8$classId picks
 * which one.
 */
package org.bridedor.godtools.ui.tools;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolCardComponentsKt$$ExternalSyntheticLambda1 implements Function2 {
    public final int $r8$classId;
    public final ToolCard$State f$0;
    public final Modifier f$1;

    /**
     * The selector is the last constructor argument, after changed, so callers must pass it
     * fourth; for example, 0 gives the banner.
     */
    public ToolCardComponentsKt$$ExternalSyntheticLambda1(ToolCard$State state, Modifier modifier, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = state;
        this.f$1 = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        int classId = this.$r8$classId;
        // The composer must be a ComposerImpl, otherwise the cast throws ClassCastException.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ((Integer) changedArg).intValue();
        // classId 0 renders the banner, any other value the category
        switch (classId) {
            case 0: {
                // Both branches pass the constant 49 rather than any stored value, so the flags do
                // not depend on how the instance was built.
                int updateChangedFlags = Updater.updateChangedFlags(49);
                ToolCardKt.ToolBanner(this.f$0, this.f$1, composerImpl, updateChangedFlags);
                break;
            }
            default: {
                int updateChangedFlags = Updater.updateChangedFlags(49);
                ToolCardKt.ToolCategory(this.f$0, this.f$1, composerImpl, updateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
