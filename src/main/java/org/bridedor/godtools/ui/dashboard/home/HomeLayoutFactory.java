/*
 * Wraps one int, fixed at construction, in a public final field.
 */
package org.bridedor.godtools.ui.dashboard.home;

public final class HomeLayoutFactory {
    public final int $r8$classId;

    public HomeLayoutFactory(int classId) {
        this.$r8$classId = classId;
    }
}
