package org.bridedor.godtools

import android.app.Application
import dagger.hilt.internal.GeneratedComponentManager
import org.bridedor.godtools.feature.bundledcontent.dagger.DaggerBundledContentFeatureComponent

/**
 * The Hilt application: holds the singleton component that the activities, fragments and view
 * models reach through hilt-android's component managers, and starts the eager singletons.
 */
open class GodToolsApplication : Application(), GeneratedComponentManager<Any> {
    private val component by lazy { DaggerGodToolsApplication_HiltComponents_SingletonC(this) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        DaggerBundledContentFeatureComponent(component).eagerSingletonInitializer()
    }
}
