/*
 * Declares an empty interface with no methods to implement.
 */
package org.bridedor.godtools.ui.languages.app;

public interface AppLanguageActivity_GeneratedInjector {
}
