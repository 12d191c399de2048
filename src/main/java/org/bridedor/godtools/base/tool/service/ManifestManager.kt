/*
 * Every tool code and locale pair maps to a Deferred parse kept in a concurrent map on the IO
 * dispatcher. Preloading and later readers of a pair share the stored Deferred. A parse picks the
 * downloaded translation with the highest version and opens its manifest file when present. The
 * parser may open other files of the same folder by name. A null result is dropped from the map,
 * so a later call tries again.
 */
package org.bridedor.godtools.base.tool.service

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.bridedor.godtools.base.ToolFileManager
import org.bridedor.godtools.xml.model.Manifest
import org.fenvivex.godtools.android.db.GodToolsDao

/**
 * Reads the manifests of the downloaded translations, keeping each once read.
 */
class ManifestManager(private val dao: GodToolsDao, private val fileManager: ToolFileManager) {
    /**
     * SupervisorJob keeps one failed parse from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val manifests = ConcurrentHashMap<Pair<String, Locale>, Deferred<Manifest?>>()

    fun preloadLatestPublishedManifest(code: String, locale: Locale) {
        manifest(code, locale)
    }

    // a manifest that is not on the device yet is looked up again next time
    suspend fun getLatestPublishedManifest(code: String, locale: Locale) =
        manifest(code, locale).await() ?: null.also { manifests.remove(code to locale) }

    private fun manifest(code: String, locale: Locale) = manifests.getOrPut(code to locale) {
        scope.async {
            val translation = dao.getTranslations()
                .filter { it.toolCode == code && it.languageCode == locale && it.isDownloaded }
                .maxByOrNull { it.version }
            // No downloaded translation, or a manifest name that is not a file, gives null.
            translation?.manifestFileName?.let { fileManager.getFile(it) }?.takeIf { it.isFile }
                ?.inputStream()?.use { input ->
                    Manifest.parse(input) { name -> fileManager.getFile(name).takeIf { it.isFile }?.inputStream() }
                }
        }
    }
}
