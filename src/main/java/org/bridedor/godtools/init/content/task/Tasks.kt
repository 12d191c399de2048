/*
 * Runs the one-time import of bundled content from app assets. importBundledContent reads one JSON
 * file and inserts the languages whose tags appear in BUNDLED_LANGUAGES. Then, for each listed
 * tool, it inserts the tool, imports its banner, and inserts and imports each allowed translation.
 * A mutex serializes callers, and the Settings flag is checked inside it and set only after both
 * loads finish. As a result, a second caller returns early and a failed import runs again on the
 * next call.
 */
package org.bridedor.godtools.init.content.task

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.bridedor.godtools.base.Settings
import org.bridedor.godtools.download.manager.GodToolsDownloadManager
import org.bridedor.godtools.init.content.BuildConfig
import org.bridedor.godtools.model.Language
import org.bridedor.godtools.model.Tool
import org.ccci.gto.android.common.jsonapi.JsonApiConverter
import org.fenvivex.godtools.android.db.GodToolsDao
import org.greenrobot.eventbus.EventBus

/**
 * Imports the bundled languages and tools (with their banners and translations) from the app's
 * assets into storage, once.
 */
class Tasks(
    private val context: Context,
    private val dao: GodToolsDao,
    private val downloadManager: GodToolsDownloadManager,
    private val jsonApiConverter: JsonApiConverter,
    private val settings: Settings,
    eventBus: EventBus,
) {
    private val mutex = Mutex()

    suspend fun importBundledContent() = mutex.withLock {
        if (settings.isInitialContentImported()) return@withLock
        // The whole file is read once and parsed twice, as languages and as tools.
        val json = context.assets.open(BUNDLED_CONTENT).bufferedReader().use { it.readText() }
        loadBundledLanguages(json)
        loadBundledTools(json)
        settings.setInitialContentImported()
    }

    private suspend fun loadBundledLanguages(json: String) {
        val languages = jsonApiConverter.fromJson(json, Language::class.java).data
            .filter { it.code.toLanguageTag() in BuildConfig.BUNDLED_LANGUAGES }
        dao.insertLanguages(languages)
    }

    private suspend fun loadBundledTools(json: String) {
        jsonApiConverter.fromJson(json, Tool::class.java).data
            .filter { it.code in BuildConfig.BUNDLED_TOOLS }
            .forEach { tool ->
                dao.insertTool(tool)
                tool.banner?.let { banner ->
                    downloadManager.importAttachment(banner, context.assets.open("$ATTACHMENTS/${banner.filename}"))
                }
                tool.translations
                    .filter { it.languageCode?.toLanguageTag() in BuildConfig.BUNDLED_LANGUAGES }
                    .forEach { translation ->
                        dao.insertTranslation(translation)
                        // A tool coded demo with a French translation opens
                        // translations/demo-fr.zip.
                        val archive = "$TRANSLATIONS/${tool.code}-${translation.languageCode?.toLanguageTag()}.zip"
                        // The row is inserted before importTranslation marks it downloaded.
                        downloadManager.importTranslation(translation, context.assets.open(archive))
                    }
            }
    }

    private companion object {
        const val BUNDLED_CONTENT = "bundled_content.json"
        const val ATTACHMENTS = "attachments"
        const val TRANSLATIONS = "translations"
    }
}
