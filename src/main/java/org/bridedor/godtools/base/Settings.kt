package org.bridedor.godtools.base

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The app's settings, kept in [dataStorePreferences].
 */
class Settings(private val context: Context) {
    /**
     * Fixed to English; not read from the stored preferences.
     */
    val primaryLanguage: Locale get() = Locale.ENGLISH

    // no parallel language is chosen in the app's settings
    val parallelLanguage: Locale? get() = null

    /**
     * The content server's base address; without one the app syncs nothing.
     */
    suspend fun getApiBaseUrl() = context.dataStorePreferences.data.first()[KEY_API_BASE_URL]

    suspend fun setApiBaseUrl(url: String?) {
        // A null url removes the key, so getApiBaseUrl returns null again.
        context.dataStorePreferences.edit { if (url != null) it[KEY_API_BASE_URL] = url else it.remove(KEY_API_BASE_URL) }
    }

    /**
     * Whether the tutorial named [name] was seen to its end.
     */
    suspend fun isTutorialSeen(name: String) = context.dataStorePreferences.data.first()[tutorialSeenKey(name)] ?: false

    suspend fun setTutorialSeen(name: String) {
        context.dataStorePreferences.edit { it[tutorialSeenKey(name)] = true }
    }

    /**
     * Whether the user has found the feature named [feature], as it changes.
     */
    fun isFeatureDiscoveredFlow(feature: String) = context.dataStorePreferences.data.map { it[featureDiscoveredKey(feature)] ?: false }

    suspend fun setFeatureDiscovered(feature: String) {
        context.dataStorePreferences.edit { it[featureDiscoveredKey(feature)] = true }
    }

    /**
     * Reads once; false until setInitialContentImported has run.
     */
    suspend fun isInitialContentImported() = context.dataStorePreferences.data.first()[KEY_INITIAL_CONTENT_IMPORTED] ?: false

    suspend fun awaitInitialContentImported() {
        // Suspends until the flag is true and returns at once if it already is. It never returns
        // if the flag is never set.
        context.dataStorePreferences.data.first { it[KEY_INITIAL_CONTENT_IMPORTED] == true }
    }

    suspend fun setInitialContentImported() {
        context.dataStorePreferences.edit { it[KEY_INITIAL_CONTENT_IMPORTED] = true }
    }

    companion object {
        const val FEATURE_TRACT_CARD_CLICKED = "tractCardClicked"

        /**
         * One flag per name, e.g. FEATURE_TRACT_CARD_CLICKED is stored under
         * "featureDiscovered.tractCardClicked".
         */
        private fun featureDiscoveredKey(feature: String) = booleanPreferencesKey("featureDiscovered.$feature")
        private fun tutorialSeenKey(name: String) = booleanPreferencesKey("tutorialSeen.$name")

        private val KEY_INITIAL_CONTENT_IMPORTED = booleanPreferencesKey("initialContentImported")
        private val KEY_API_BASE_URL = stringPreferencesKey("apiBaseUrl")
    }
}
