package org.bridedor.godtools

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking

/**
 * The app under test. Each test gets a new application with empty storage, but the settings'
 * DataStore and WorkManager are process-wide singletons: they are dropped first, and bound to the
 * new application at once, so that no work left running by an earlier test binds them to its own.
 */
class GodToolsTestApplication : GodToolsApplication() {
    override fun onCreate() {
        val settingsKt = Class.forName("org.bridedor.godtools.base.SettingsKt")
        val delegate = settingsKt.getDeclaredField("dataStorePreferences\$delegate").apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        @Suppress("UNCHECKED_CAST")
        val dataStore = settingsKt.getMethod("getDataStorePreferences", android.content.Context::class.java).invoke(null, this)
            as DataStore<Preferences>
        // the store's file is written once before the app reads it: DataStore can fail a read that
        // races the write that first creates its file
        runBlocking { dataStore.edit { it[booleanPreferencesKey("test.storeCreated")] = true } }
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            Class.forName("androidx.work.impl.WorkManagerImpl").getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        WorkManager.getInstance(this)
        super.onCreate()
    }
}
