package org.bridedor.godtools

import androidx.work.WorkManager

/**
 * The app under test. Each test gets a new application with empty storage, but the settings'
 * DataStore and WorkManager are process-wide singletons: they are dropped first, and bound to the
 * new application at once, so that no work left running by an earlier test binds them to its own.
 */
class GodToolsTestApplication : GodToolsApplication() {
    override fun onCreate() {
        // The file class of Settings holds the DataStore delegate. Clearing its cached INSTANCE
        // makes the next read build a DataStore for this application.
        val settingsKt = Class.forName("org.bridedor.godtools.base.SettingsKt")
        val delegate = settingsKt.getDeclaredField("dataStorePreferences\$delegate").apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        // This read runs before super.onCreate, so the new DataStore exists before anything the
        // application starts can create one.
        settingsKt.getMethod("getDataStorePreferences", android.content.Context::class.java).invoke(null, this)
        // Both WorkManager singletons are cleared; getInstance below then builds one for this
        // application.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            Class.forName("androidx.work.impl.WorkManagerImpl").getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        WorkManager.getInstance(this)
        super.onCreate()
    }
}
