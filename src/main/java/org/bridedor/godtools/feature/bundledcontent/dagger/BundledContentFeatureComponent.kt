/*
 * Lets a component hand out its EagerSingletonInitializer.
 */
package org.bridedor.godtools.feature.bundledcontent.dagger

import org.ccci.gto.android.common.dagger.eager.EagerSingletonInitializer

interface BundledContentFeatureComponent {
    fun eagerSingletonInitializer(): EagerSingletonInitializer
}
