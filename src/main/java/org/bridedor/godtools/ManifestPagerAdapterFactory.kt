package org.bridedor.godtools

import org.bridedor.godtools.tract.adapter.ManifestPagerAdapter

/**
 * Keeps the activity component so manifest pager adapters resolve activity-scoped dependencies.
 */
internal class ManifestPagerAdapterFactory(
    private val activityImpl: DaggerGodToolsApplication_HiltComponents_SingletonC.ActivityRetainedCImpl.ActivityCImpl,
) : ManifestPagerAdapter.Factory
