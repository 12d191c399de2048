/*
 * Declares an empty interface with no methods to implement.
 */
package org.bridedor.godtools.ui.account.delete;

public interface DeleteAccountActivity_GeneratedInjector {
}
