/*
 * Stores the single int given at construction in a public final field that never changes.
 */
package org.bridedor.godtools.ui.dashboard.home;

public final class HomeLayoutFactory$create$$inlined$ui$1 {

    public final int $r8$classId;

    public HomeLayoutFactory$create$$inlined$ui$1(int classId) {
        this.$r8$classId = classId;
    }
}
