/*
 * Gives Context a module-internal preferences DataStore, stored under the name GodToolsSettings.
 */
@file:JvmName("SettingsKt")

package org.bridedor.godtools.base

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

internal val Context.dataStorePreferences by preferencesDataStore("GodToolsSettings")
