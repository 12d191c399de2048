/*
 * Creates a ManifestPagerAdapter for a lifecycle owner. It gives the adapter a
 * PageControllerFactory on the same ActivityCImpl, so every page controller the adapter makes
 * shares that component.
 */
package org.bridedor.godtools

import androidx.lifecycle.LifecycleOwner
import org.bridedor.godtools.tract.adapter.ManifestPagerAdapter

internal class ManifestPagerAdapterFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : ManifestPagerAdapter.Factory {
    override fun create(lifecycleOwner: LifecycleOwner): ManifestPagerAdapter {
        return ManifestPagerAdapter(lifecycleOwner, PageControllerFactory(activityImpl))
    }
}
