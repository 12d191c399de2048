package org.bridedor.godtools.sync

import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.bridedor.godtools.base.Settings
import org.bridedor.godtools.db.room.entity.GlobalActivityEntity
import org.bridedor.godtools.download.manager.GodToolsDownloadManager
import org.bridedor.godtools.model.Language
import org.bridedor.godtools.model.Tool
import org.bridedor.godtools.model.Translation
import org.bridedor.godtools.sync.api.GodToolsApi
import org.ccci.gto.android.common.jsonapi.JsonApiConverter
import org.fenvivex.godtools.android.db.GodToolsDao
import org.json.JSONObject

/**
 * Brings the content server's languages, tools and translations into storage, with the banners,
 * the archives of the favourite tools in the primary language, and the global activity. Without a
 * server, storage stays as it is.
 */
class GodToolsSyncService(
    private val dao: GodToolsDao,
    private val api: GodToolsApi,
    private val downloadManager: GodToolsDownloadManager,
    private val jsonApiConverter: JsonApiConverter,
    private val settings: Settings,
) {
    /**
     * Serialises whole syncs, so two calls never interleave their inserts and downloads.
     */
    private val mutex = Mutex()

    /**
     * Syncs the content; false when the server could not be reached.
     */
    suspend fun syncContent(): Boolean = mutex.withLock {
        // the bundled content goes in first: the sync adds to it
        settings.awaitInitialContentImported()
        // Only IOException, NoServerException included, becomes false. Any other exception
        // propagates to the caller.
        try {
            val json = api.getContent()
            // Languages and tools are both read from the same content document. Languages are
            // stored first.
            dao.insertLanguages(jsonApiConverter.fromJson(json, Language::class.java).data)
            val tools = jsonApiConverter.fromJson(json, Tool::class.java).data
            dao.upsertTools(tools)

            // Banners already downloaded are skipped, and so are those without a filename. The
            // null filter is what lets the later filename!! hold.
            val downloaded = dao.getAttachments().filter { it.isDownloaded }.map { it.id }.toSet()
            tools.mapNotNull { it.banner }.filter { it.id !in downloaded && it.filename != null }
                .forEach { downloadManager.importAttachment(it, api.getAttachment(it.filename!!)) }

            // Favourites are read after the upsert, so they reflect the stored state. Only
            // undownloaded translations in the primary language are fetched.
            val favorites = dao.getTools().filter { it.isAdded }.map { it.code }.toSet()
            dao.getTranslations()
                .filter { it.toolCode in favorites && it.languageCode == settings.primaryLanguage && !it.isDownloaded }
                .forEach { downloadTranslation(it) }
            // The sync's result is that of syncGlobalActivity. A failed translation download
            // returns false there, but that result is not used.
            syncGlobalActivity()
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Downloads the archives of [tool] in [locales] that are not on the device yet.
     */
    suspend fun downloadTranslations(tool: String, locales: Collection<Locale>) = dao.getTranslations()
        .filter { it.toolCode == tool && it.languageCode in locales && !it.isDownloaded }
        .forEach { downloadTranslation(it) }

    /**
     * Downloads the archive of [translation]; false when the server could not be reached.
     */
    suspend fun downloadTranslation(translation: Translation): Boolean {
        // A translation missing its tool or language makes no request and counts as a failure.
        val tool = translation.toolCode ?: return false
        val locale = translation.languageCode ?: return false
        return try {
            val archive = api.getTranslationArchive(tool, locale)
            // OkHttp reports -1 as the length when the server gives none.
            downloadManager.importTranslation(translation, archive.byteStream(), archive.contentLength())
            true
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Stores the server's global activity counts; false when the server could not be reached.
     */
    suspend fun syncGlobalActivity(): Boolean = try {
        // The counts sit under data.attributes. optInt gives 0 for a missing key. A malformed body
        // throws JSONException, which this catch does not take.
        val attributes = JSONObject(api.getGlobalActivity()).getJSONObject("data").getJSONObject("attributes")
        dao.updateGlobalActivity(
            GlobalActivityEntity(
                users = attributes.optInt("users"),
                countries = attributes.optInt("countries"),
                launches = attributes.optInt("launches"),
                gospelPresentations = attributes.optInt("gospel-presentations"),
            ),
        )
        true
    } catch (e: IOException) {
        false
    }
}
