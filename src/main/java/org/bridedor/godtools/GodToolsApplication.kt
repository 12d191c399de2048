package org.bridedor.godtools

import android.app.Application
import androidx.work.Configuration
import dagger.hilt.internal.GeneratedComponentManager
import org.bridedor.godtools.feature.bundledcontent.dagger.DaggerBundledContentFeatureComponent

/**
 * The Hilt application: holds the singleton component that the activities, fragments and view
 * models reach through hilt-android's component managers, starts the eager singletons, and gives
 * WorkManager the component's worker factory.
 */
open class GodToolsApplication : Application(), GeneratedComponentManager<Any>, Configuration.Provider {
    /**
     * The component is built on first use, not when the application object is constructed.
     * Kotlin's default lazy makes that first access thread-safe.
     */
    private val component by lazy { DaggerGodToolsApplication_HiltComponents_SingletonC(this) }

    override fun generatedComponent(): Any = component

    /**
     * Each read builds a new configuration and a new worker factory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(component.workerFactory()).build()

    override fun onCreate() {
        super.onCreate()
        // Both steps run after super.onCreate(). The bundled content component is built on top of
        // this singleton component.
        DaggerBundledContentFeatureComponent(component).eagerSingletonInitializer()
        component.godToolsShortcutManager().watchFavorites()
    }
}
