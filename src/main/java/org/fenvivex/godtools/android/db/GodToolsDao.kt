/*
 * Stands between the app's model classes and the Room database. Reads fetch entities from the
 * matching DAO and turn each into a model through its constructor, either once as a suspend call
 * or as a Flow whose every emission is mapped. Writes do the reverse, building entities or partial
 * rows from the models and storing them in an order that has rows another row points to written
 * first. The Tip extension adapts the Flow to LiveData for views.
 */
package org.fenvivex.godtools.android.db

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import java.util.Locale
import org.bridedor.godtools.article.aem.model.Article
import kotlinx.coroutines.flow.map
import org.bridedor.godtools.db.room.GodToolsRoomDatabase
import org.bridedor.godtools.db.room.entity.AttachmentEntity
import org.bridedor.godtools.db.room.entity.DownloadedFileEntity
import org.bridedor.godtools.db.room.entity.DownloadedTranslationFileEntity
import org.bridedor.godtools.db.room.entity.FollowupEntity
import org.bridedor.godtools.db.room.entity.GlobalActivityEntity
import org.bridedor.godtools.db.room.entity.LanguageEntity
import org.bridedor.godtools.db.room.entity.ToolEntity
import org.bridedor.godtools.db.room.entity.TrainingTipEntity
import org.bridedor.godtools.db.room.entity.TranslationEntity
import org.bridedor.godtools.db.room.entity.partial.SyncAttachment
import org.bridedor.godtools.db.room.entity.partial.SyncTool
import org.bridedor.godtools.db.room.entity.partial.SyncTranslation
import org.bridedor.godtools.db.room.entity.partial.ToolFavorite
import org.bridedor.godtools.model.Attachment
import org.bridedor.godtools.model.Language
import org.bridedor.godtools.model.Tool
import org.bridedor.godtools.model.Translation
import org.bridedor.godtools.xml.model.tips.Tip

/**
 * The program's storage: reads and writes the app's models through the Room DAOs.
 */
class GodToolsDao(private val db: GodToolsRoomDatabase) {
    /**
     * Each entity becomes a model through its constructor; an empty table gives an empty list.
     */
    suspend fun getTools() = db.toolsDao.getTools().map { Tool(it) }
    /**
     * The mapping runs on each emission, so every change to the table yields a fresh list of
     * models.
     */
    fun getToolsFlow() = db.toolsDao.getToolsFlow().map { tools -> tools.map { Tool(it) } }
    fun getToolsFlowByTypeAndLanguage(types: Collection<Tool.Type>, locale: Locale) =
        db.toolsDao.getToolsFlowByTypeAndLanguage(types, locale).map { tools -> tools.map { Tool(it) } }
    suspend fun getLanguages() = db.languagesDao.getLanguages().map { Language(it) }
    fun getLanguagesFlow() = db.languagesDao.getLanguagesFlow().map { languages -> languages.map { Language(it) } }
    fun getTranslationsFlow() = db.translationsDao.getTranslationsFlow().map { translations -> translations.map { Translation(it) } }
    fun getAttachmentsFlow() = db.attachmentsDao.getAttachmentsFlow().map { attachments -> attachments.map { Attachment(it) } }
    suspend fun getTranslations() = db.translationsDao.getTranslations().map { Translation(it) }
    suspend fun getAttachments() = db.attachmentsDao.getAttachments().map { Attachment(it) }

    /**
     * The language's id is stored as the row's apiId.
     */
    suspend fun insertLanguages(languages: List<Language>) =
        db.languagesDao.insert(languages.map { LanguageEntity(code = it.code, name = it.name, apiId = it.id) })

    suspend fun insertTool(tool: Tool) {
        val banner = tool.banner
        // The banner's attachment row is written before the tool, so the row the tool names by
        // bannerId already exists; a tool without a banner stores null there.
        if (banner != null) db.attachmentsDao.insert(listOf(AttachmentEntity(banner.id, tool.code, banner.filename, banner.sha256)))
        db.toolsDao.insert(
            ToolEntity(
                code = tool.code,
                type = tool.type,
                name = tool.name,
                category = tool.category,
                description = tool.description,
                shares = tool.shares,
                bannerId = banner?.id,
                defaultOrder = tool.defaultOrder,
                order = tool.order,
                apiId = tool.id,
            ),
        )
    }

    suspend fun getFollowups() = db.followupsDao.getFollowups()
    fun getArticlesFlow(aemImports: Collection<String>) = db.articlesDao.getArticlesFlow(aemImports)
    suspend fun getArticle(uri: String) = db.articlesDao.getArticle(uri)
    suspend fun replaceAemImportArticles(aemImport: String, articles: List<Article>) = db.articlesDao.replaceAemImportArticles(aemImport, articles)
    suspend fun removeOrphanedArticles() = db.articlesDao.removeOrphanedArticles()
    suspend fun removeOrphanedResources() = db.articlesDao.removeOrphanedResources()
    suspend fun deleteFollowup(id: Long) = db.followupsDao.delete(id)
    suspend fun updateToolSharesSent(code: String, count: Int) = db.toolsDao.updateToolSharesSent(code, count)
    fun getGlobalActivityFlow() = db.globalActivityDao.getGlobalActivityFlow()
    suspend fun updateGlobalActivity(activity: GlobalActivityEntity) = db.globalActivityDao.insertOrReplace(activity)

    /**
     * Stores the tools of a sync, their banners and translations; stored favourites, pending shares
     * and downloads stay.
     */
    suspend fun upsertTools(tools: List<Tool>) {
        // Tools without a banner add no attachment row; the attachments go first, as the tool rows
        // name them by bannerId.
        db.attachmentsDao.upsert(tools.mapNotNull { tool -> tool.banner?.let { SyncAttachment(it.id, tool.code, it.filename, it.sha256) } })
        db.toolsDao.upsert(
            tools.map {
                // The Tool model carries no details banners, animation, video, metatool or
                // variant, so every sync writes null, false or English for these columns of each
                // tool.
                SyncTool(
                    apiId = it.id, code = it.code, type = it.type, name = it.name, category = it.category,
                    description = it.description, shares = it.shares, bannerId = it.banner?.id, detailsBannerId = null,
                    detailsBannerAnimationId = null, detailsBannerYoutubeVideoId = null, isScreenShareDisabled = false,
                    defaultLocale = Locale.ENGLISH, defaultOrder = it.defaultOrder, metatoolCode = null, defaultVariantCode = null,
                    isHidden = false, isSpotlight = false,
                )
            },
        )
        // Translations go last, after the tools they belong to.
        db.translationsDao.upsert(
            tools.flatMap { tool ->
                tool.translations.map {
                    // The tool is taken from the enclosing tool's code, so each translation is
                    // filed under the tool whose list holds it.
                    SyncTranslation(
                        id = it.id, tool = tool.code, locale = it.languageCode, version = it.version, name = it.name,
                        description = it.description, tagline = it.tagline, toolDetailsConversationStarters = null,
                        toolDetailsOutline = null, toolDetailsBibleReferences = null, manifestFileName = it.manifestFileName,
                    )
                }
            },
        )
    }
    suspend fun updateToolPendingShares(code: String) = db.toolsDao.updateToolPendingShares(code)
    fun isTipCompleteFlow(tool: String, locale: Locale, tipId: String) = db.trainingTipsDao.isTipCompleteFlow(tool, locale, tipId)
    /**
     * The key orders its parts tool, tip id, locale, unlike the parameters; as an upsert, marking
     * the same tip twice leaves a single completed row.
     */
    suspend fun markTipComplete(tool: String, locale: Locale, tipId: String) =
        db.trainingTipsDao.upsert(TrainingTipEntity(TrainingTipEntity.Key(tool, tipId, locale)).apply { isCompleted = true })
    suspend fun insertFollowup(followup: FollowupEntity) = db.followupsDao.insert(followup)

    /**
     * Writes only the favourite flag of the tool with this code, through a partial row.
     */
    suspend fun updateToolFavorite(code: String, isFavorite: Boolean) = db.toolsDao.update(
        ToolFavorite(code).also {
            it.isFavorite = isFavorite
            // The partial row names the one field this call changes.
            it.changedFieldsStr = "isFavorite"
        },
    )

    suspend fun insertTranslation(translation: Translation) = db.translationsDao.insert(
        TranslationEntity(
            id = translation.id,
            tool = translation.toolCode,
            locale = translation.languageCode,
            version = translation.version,
            name = translation.name,
            description = translation.description,
            tagline = translation.tagline,
            manifestFileName = translation.manifestFileName,
        ),
    )

    /**
     * For each filename a file row is written, then a row linking that file to the translation;
     * only then is the translation marked downloaded. With no filenames it is marked downloaded
     * with no file rows.
     */
    suspend fun markTranslationDownloaded(translation: Translation, filenames: Collection<String>) {
        filenames.forEach {
            db.downloadedFilesDao.insert(DownloadedFileEntity(it))
            db.downloadedFilesDao.insert(DownloadedTranslationFileEntity(DownloadedTranslationFileEntity.Key(it, translation.id)))
        }
        db.translationsDao.markDownloaded(true, translation.id)
    }

    /**
     * The file row is written before the attachment is marked downloaded, as with translations.
     */
    suspend fun markAttachmentDownloaded(attachment: Attachment, filename: String) {
        db.downloadedFilesDao.insert(DownloadedFileEntity(filename))
        db.attachmentsDao.markDownloaded(true, attachment.id)
    }
}

/**
 * Whether [tip] is done, for the tool and language of its manifest.
 */
fun GodToolsDao.isTipCompleteLiveData(tip: Tip): LiveData<Boolean> =
    isTipCompleteFlow(tip.manifest.code.orEmpty(), tip.manifest.locale ?: Locale.ROOT, tip.id).asLiveData()
