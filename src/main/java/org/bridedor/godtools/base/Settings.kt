package org.bridedor.godtools.base

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import java.util.Locale
import kotlinx.coroutines.flow.first

/**
 * The app's settings, kept in [dataStorePreferences].
 */
class Settings(private val context: Context) {
    val primaryLanguage: Locale get() = Locale.ENGLISH

    // no parallel language is chosen in the app's settings
    val parallelLanguage: Locale? get() = null

    suspend fun isInitialContentImported() = context.dataStorePreferences.data.first()[KEY_INITIAL_CONTENT_IMPORTED] ?: false

    suspend fun setInitialContentImported() {
        context.dataStorePreferences.edit { it[KEY_INITIAL_CONTENT_IMPORTED] = true }
    }

    private companion object {
        val KEY_INITIAL_CONTENT_IMPORTED = booleanPreferencesKey("initialContentImported")
    }
}
