/*
 * Declares an empty interface with no members, so implementing it adds no methods.
 */
package org.bridedor.godtools.tool.cyoa.ui;

public interface CyoaPageCollectionPageFragment_GeneratedInjector {
}
