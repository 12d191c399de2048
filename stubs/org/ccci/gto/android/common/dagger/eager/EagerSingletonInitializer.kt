// Stand-in for gto-support's eager singleton initializer (not served by the registry): creates the
// eager singletons it is handed as soon as it is created.
package org.ccci.gto.android.common.dagger.eager

import android.app.Application
import javax.inject.Provider

class EagerSingletonInitializer(application: Application, vararg singletons: Provider<Set<Any>>) {
    init {
        singletons.forEach { it.get() }
    }
}
