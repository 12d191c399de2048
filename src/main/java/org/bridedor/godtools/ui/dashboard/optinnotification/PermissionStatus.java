/*
 * Lists four permission outcomes: approved, two kinds of denial, and undetermined.
 */
package org.bridedor.godtools.ui.dashboard.optinnotification;

public enum PermissionStatus {
    APPROVED,
    SOFT_DENIED,
    HARD_DENIED,
    UNDETERMINED
}
