/*
 * Declares the DAO contracts the database hands out, one interface per DAO property. Members
 * returning Flow are plain functions whose results are collected over time, while suspend members
 * perform one read or write and return. Implementations such as ArticlesDao_Impl,
 * FollowupsDao_Impl and GlobalActivityDao_Impl are built by GodToolsRoomDatabase_Impl.
 */
package org.bridedor.godtools.db.room.dao

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import org.bridedor.godtools.article.aem.model.Article
import org.bridedor.godtools.article.aem.model.Resource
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
import org.bridedor.godtools.model.Tool

interface ToolsDao {
    suspend fun getTools(): List<ToolEntity>
    fun getToolsFlow(): Flow<List<ToolEntity>>
    fun getToolsFlowByTypeAndLanguage(types: Collection<Tool.Type>, locale: Locale): Flow<List<ToolEntity>>
    suspend fun insert(tool: ToolEntity)
    suspend fun update(favorite: ToolFavorite)
    /**
     * upsert takes the partial SyncTool, while a full ToolEntity goes through insert.
     */
    suspend fun upsert(tools: List<SyncTool>)
    suspend fun updateToolSharesSent(code: String, count: Int)
    suspend fun updateToolPendingShares(code: String)
}

interface TranslationsDao {
    suspend fun getTranslations(): List<TranslationEntity>
    fun getTranslationsFlow(): Flow<List<TranslationEntity>>
    suspend fun insert(translation: TranslationEntity)
    suspend fun upsert(translations: List<SyncTranslation>)
    /**
     * The flag comes before the id, both here and in AttachmentsDao.
     */
    suspend fun markDownloaded(isDownloaded: Boolean, id: Long)
}

interface LanguagesDao {
    suspend fun getLanguages(): List<LanguageEntity>
    fun getLanguagesFlow(): Flow<List<LanguageEntity>>
    suspend fun insert(languages: List<LanguageEntity>)
}

interface AttachmentsDao {
    suspend fun getAttachments(): List<AttachmentEntity>
    fun getAttachmentsFlow(): Flow<List<AttachmentEntity>>
    suspend fun insert(attachments: List<AttachmentEntity>)
    suspend fun upsert(values: List<SyncAttachment>)
    suspend fun markDownloaded(isDownloaded: Boolean, id: Long)
}

interface DownloadedFilesDao {
    /**
     * The two overloads are chosen by argument type; InsertAdapter binds
     * DownloadedTranslationFileEntity by its translation id and filename key.
     */
    suspend fun insert(entity: DownloadedFileEntity)
    suspend fun insert(entity: DownloadedTranslationFileEntity)
}

interface FollowupsDao {
    suspend fun getFollowups(): List<FollowupEntity>
    suspend fun insert(followup: FollowupEntity)
    /**
     * FollowupsDao_Impl deletes by id and neither fails nor changes anything when no row has that
     * id.
     */
    suspend fun delete(id: Long)
}

interface TrainingTipsDao {
    fun isTipCompleteFlow(tool: String, locale: Locale, tipId: String): Flow<Boolean>
    suspend fun upsert(tip: TrainingTipEntity)
}

interface GlobalActivityDao {
    /**
     * Emits null while no activity row exists; GlobalActivityDao_Impl reads only the row with id
     * 1.
     */
    fun getGlobalActivityFlow(): Flow<GlobalActivityEntity?>
    suspend fun insertOrReplace(activity: GlobalActivityEntity)
}

interface ArticlesDao {
    fun getArticlesFlow(aemImports: Collection<String>): Flow<List<Article>>
    suspend fun getArticle(uri: String): Article?
    suspend fun replaceAemImportArticles(aemImport: String, articles: List<Article>)
    suspend fun removeOrphanedArticles()
    suspend fun removeOrphanedResources()
    suspend fun getResources(): List<Resource>
}
