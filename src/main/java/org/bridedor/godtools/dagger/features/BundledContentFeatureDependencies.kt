/*
 * Declares the application-level objects that the bundled content feature obtains from the app's
 * singleton component.
 */
package org.bridedor.godtools.dagger.features

import android.app.Application
import android.content.Context
import org.bridedor.godtools.base.Settings
import org.bridedor.godtools.download.manager.GodToolsDownloadManager
import org.ccci.gto.android.common.jsonapi.JsonApiConverter
import org.fenvivex.godtools.android.db.GodToolsDao
import org.greenrobot.eventbus.EventBus

/**
 * What the bundled content feature needs from the app's singleton component.
 */
interface BundledContentFeatureDependencies {
    fun application(): Application
    fun appContext(): Context
    fun dao(): GodToolsDao
    fun downloadManager(): GodToolsDownloadManager
    fun jsonApiConverter(): JsonApiConverter
    fun settings(): Settings
    fun eventBus(): EventBus
}
