package org.bridedor.godtools

import android.app.Application
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt application: holds the singleton component that the activities, fragments and view
 * models reach through hilt-android's component managers.
 */
open class GodToolsApplication : Application(), GeneratedComponentManager<Any> {
    private val component by lazy { DaggerGodToolsApplication_HiltComponents_SingletonC(this) }

    override fun generatedComponent(): Any = component
}
