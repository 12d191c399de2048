package org.bridedor.godtools

/**
 * The app under test. Each test gets a new application with empty storage, but the settings'
 * DataStore and WorkManager are process-wide singletons: they are dropped first, so the new
 * application opens its own.
 */
class GodToolsTestApplication : GodToolsApplication() {
    override fun onCreate() {
        val delegate = Class.forName("org.bridedor.godtools.base.SettingsKt").getDeclaredField("dataStorePreferences\$delegate")
            .apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            Class.forName("androidx.work.impl.WorkManagerImpl").getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        super.onCreate()
    }
}
