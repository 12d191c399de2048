/*
 * Serves tools, translations, languages, attachments and downloaded-file rows with one
 * EntityInsertAdapter class. createQuery picks the SQL and bind picks the bindings from the same
 * classId. Attachments, tools and translations each have two ids: one for the full entity and one
 * for a partial Sync type. The partial forms list fewer columns, so new rows take the schema
 * defaults for the rest. The two private helpers at the end bind NULL for null values and are used
 * throughout bind.
 */
package org.bridedor.godtools.db.room.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import org.bridedor.godtools.db.room.converter.LocaleConverter
import org.bridedor.godtools.db.room.entity.AttachmentEntity
import org.bridedor.godtools.db.room.entity.DownloadedFileEntity
import org.bridedor.godtools.db.room.entity.DownloadedTranslationFileEntity
import org.bridedor.godtools.db.room.entity.LanguageEntity
import org.bridedor.godtools.db.room.entity.ToolEntity
import org.bridedor.godtools.db.room.entity.TranslationEntity
import org.bridedor.godtools.db.room.entity.partial.SyncAttachment
import org.bridedor.godtools.db.room.entity.partial.SyncTool
import org.bridedor.godtools.db.room.entity.partial.SyncTranslation

// Binds an entity to an insert statement; classId selects the entity type and query.
class InsertAdapter(val classId: Int) : EntityInsertAdapter<Any>() {
    /**
     * The ToolsDao_Impl argument is ignored, so this builds the same adapter as
     * InsertAdapter(classId).
     */
    constructor(@Suppress("UNUSED_PARAMETER") impl: ToolsDao_Impl, classId: Int) : this(classId)

    /**
     * Every classId not listed falls to the else query, and bind uses the same branches, so an id
     * paired with the wrong entity type fails with a ClassCastException in bind.
     */
    override fun createQuery(): String = when (classId) {
        14 -> "INSERT OR ABORT INTO `attachments` (`id`,`tool`,`filename`,`sha256`,`isDownloaded`) VALUES (?,?,?,?,?)"
        // This query has no isDownloaded column, so a new attachment gets the default 0. Plain
        // INSERT uses SQLite's default ABORT, so an existing id fails rather than being updated.
        15 -> "INSERT INTO `attachments` (`id`,`tool`,`filename`,`sha256`) VALUES (?,?,?,?)"
        // OR REPLACE means recording a filename that is already recorded leaves one row with the
        // same value.
        16 -> "INSERT OR REPLACE INTO `downloadedFiles` (`filename`) VALUES (?)"
        17 -> "INSERT OR REPLACE INTO `downloadedTranslationFiles` (`translationId`,`filename`) VALUES (?,?)"
        24 -> "INSERT OR ABORT INTO `tools` (`code`,`type`,`name`,`category`,`description`,`shares`,`pendingShares`,`bannerId`,`detailsBannerId`,`detailsBannerAnimationId`,`detailsBannerYoutubeVideoId`,`isScreenShareDisabled`,`defaultLocale`,`defaultOrder`,`order`,`metatoolCode`,`defaultVariantCode`,`isFavorite`,`isHidden`,`isSpotlight`,`primaryLocale`,`parallelLocale`,`changedFields`,`progress`,`progressLastPageId`,`apiId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // apiId comes first here but last in case 24, so each bind branch must follow its own
        // query's order. The columns left out (pendingShares, order, isFavorite, primaryLocale,
        // parallelLocale, changedFields, progress, progressLastPageId) take their defaults on a
        // new row.
        25 -> "INSERT INTO `tools` (`apiId`,`code`,`type`,`name`,`category`,`description`,`shares`,`bannerId`,`detailsBannerId`,`detailsBannerAnimationId`,`detailsBannerYoutubeVideoId`,`isScreenShareDisabled`,`defaultLocale`,`defaultOrder`,`metatoolCode`,`defaultVariantCode`,`isHidden`,`isSpotlight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // OR IGNORE keeps an existing row with the same code unchanged, including its isAdded
        // flag.
        30 -> "INSERT OR IGNORE INTO `languages` (`code`,`name`,`isForcedName`,`isAdded`,`apiId`) VALUES (?,?,?,?,?)"
        28 -> "INSERT OR ABORT INTO `translations` (`id`,`tool`,`locale`,`version`,`name`,`description`,`tagline`,`toolDetailsConversationStarters`,`toolDetailsOutline`,`toolDetailsBibleReferences`,`manifestFileName`,`isDownloaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT INTO `translations` (`id`,`tool`,`locale`,`version`,`name`,`description`,`tagline`,`toolDetailsConversationStarters`,`toolDetailsOutline`,`toolDetailsBibleReferences`,`manifestFileName`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (classId) {
            14 -> {
                // Shadowing entity with the cast gives typed access; the cast throws if the caller
                // passed another type for this classId.
                val entity = entity as AttachmentEntity
                statement.bindLong(1, entity.id)
                statement.bindTextOrNull(2, entity.tool)
                statement.bindTextOrNull(3, entity.filename)
                statement.bindTextOrNull(4, entity.sha256)
                // Booleans are stored as 1 or 0 in INTEGER columns.
                statement.bindLong(5, if (entity.isDownloaded) 1L else 0L)
            }
            15 -> {
                val entity = entity as SyncAttachment
                statement.bindLong(1, entity.id)
                statement.bindTextOrNull(2, entity.tool)
                statement.bindTextOrNull(3, entity.filename)
                statement.bindTextOrNull(4, entity.sha256)
            }
            16 -> statement.bindText(1, (entity as DownloadedFileEntity).filename)
            17 -> {
                // Both parts of the composite key are bound, matching the (translationId,
                // filename) primary key.
                val key = (entity as DownloadedTranslationFileEntity).key
                statement.bindLong(1, key.translationId)
                statement.bindText(2, key.filename)
            }
            24 -> {
                val entity = entity as ToolEntity
                statement.bindText(1, entity.code)
                statement.bindText(2, ToolsDao_Impl.__Type_enumToString(entity.type))
                statement.bindTextOrNull(3, entity.name)
                statement.bindTextOrNull(4, entity.category)
                statement.bindTextOrNull(5, entity.description)
                statement.bindLong(6, entity.shares.toLong())
                statement.bindLong(7, entity.pendingShares.toLong())
                statement.bindLongOrNull(8, entity.bannerId)
                statement.bindLongOrNull(9, entity.detailsBannerId)
                statement.bindLongOrNull(10, entity.detailsBannerAnimationId)
                statement.bindTextOrNull(11, entity.detailsBannerYoutubeVideoId)
                statement.bindLong(12, if (entity.isScreenShareDisabled) 1L else 0L)
                // The defaultLocale column is NOT NULL with a default of 'en'. Under OR ABORT,
                // binding NULL here fails the insert rather than using the default.
                statement.bindTextOrNull(13, LocaleConverter.toString(entity.defaultLocale))
                statement.bindLong(14, entity.defaultOrder.toLong())
                statement.bindLong(15, entity.order.toLong())
                statement.bindTextOrNull(16, entity.metatoolCode)
                statement.bindTextOrNull(17, entity.defaultVariantCode)
                statement.bindLong(18, if (entity.isFavorite) 1L else 0L)
                statement.bindLong(19, if (entity.isHidden) 1L else 0L)
                statement.bindLong(20, if (entity.isSpotlight) 1L else 0L)
                statement.bindTextOrNull(21, LocaleConverter.toString(entity.primaryLocale))
                statement.bindTextOrNull(22, LocaleConverter.toString(entity.parallelLocale))
                // changedFieldsStr is bound as plain text because its column is NOT NULL.
                statement.bindText(23, entity.changedFieldsStr)
                // progress is a nullable REAL, bound as NULL when absent and otherwise as a
                // double.
                if (entity.progress == null) statement.bindNull(24) else statement.bindDouble(24, entity.progress)
                statement.bindTextOrNull(25, entity.progressLastPageId)
                statement.bindLongOrNull(26, entity.apiId)
            }
            25 -> {
                val entity = entity as SyncTool
                // Index 1 is apiId, matching case 25's column list.
                statement.bindLongOrNull(1, entity.apiId)
                statement.bindText(2, entity.code)
                statement.bindText(3, ToolsDao_Impl.__Type_enumToString(entity.type))
                statement.bindTextOrNull(4, entity.name)
                statement.bindTextOrNull(5, entity.category)
                statement.bindTextOrNull(6, entity.description)
                statement.bindLong(7, entity.shares.toLong())
                statement.bindLongOrNull(8, entity.bannerId)
                statement.bindLongOrNull(9, entity.detailsBannerId)
                statement.bindLongOrNull(10, entity.detailsBannerAnimationId)
                statement.bindTextOrNull(11, entity.detailsBannerYoutubeVideoId)
                statement.bindLong(12, if (entity.isScreenShareDisabled) 1L else 0L)
                statement.bindTextOrNull(13, LocaleConverter.toString(entity.defaultLocale))
                statement.bindLong(14, entity.defaultOrder.toLong())
                statement.bindTextOrNull(15, entity.metatoolCode)
                statement.bindTextOrNull(16, entity.defaultVariantCode)
                statement.bindLong(17, if (entity.isHidden) 1L else 0L)
                statement.bindLong(18, if (entity.isSpotlight) 1L else 0L)
            }
            30 -> {
                val entity = entity as LanguageEntity
                // code is the NOT NULL primary key. With OR IGNORE, SQLite skips a row that
                // violates NOT NULL, so a language whose code converts to null is silently not
                // inserted.
                statement.bindTextOrNull(1, LocaleConverter.toString(entity.code))
                statement.bindTextOrNull(2, entity.name)
                statement.bindLong(3, if (entity.isForcedName) 1L else 0L)
                statement.bindLong(4, if (entity.isAdded) 1L else 0L)
                statement.bindLongOrNull(5, entity.apiId)
            }
            28 -> {
                val entity = entity as TranslationEntity
                bindTranslation(statement, entity.id, entity.tool, entity.locale, entity.version, entity.name,
                    entity.description, entity.tagline, entity.toolDetailsConversationStarters,
                    entity.toolDetailsOutline, entity.toolDetailsBibleReferences, entity.manifestFileName)
                // bindTranslation fills indices 1 to 11, so the download flag takes index 12, the
                // last column of query 28.
                statement.bindLong(12, if (entity.isDownloaded) 1L else 0L)
            }
            else -> {
                val entity = entity as SyncTranslation
                // This is the same binding without index 12, so isDownloaded keeps its default 0
                // on a new row.
                bindTranslation(statement, entity.id, entity.tool, entity.locale, entity.version, entity.name,
                    entity.description, entity.tagline, entity.toolDetailsConversationStarters,
                    entity.toolDetailsOutline, entity.toolDetailsBibleReferences, entity.manifestFileName)
            }
        }
    }

    /**
     * Binds the four fixed columns, then the vararg texts from index 5 in order. The seven texts
     * passed (name through manifestFileName) land on indices 5 to 11, so the caller's argument
     * order must match the column order in both translation queries.
     */
    private fun bindTranslation(
        statement: SQLiteStatement,
        id: Long,
        tool: String?,
        locale: java.util.Locale?,
        version: Int,
        vararg texts: String?,
    ) {
        statement.bindLong(1, id)
        statement.bindTextOrNull(2, tool)
        statement.bindTextOrNull(3, LocaleConverter.toString(locale))
        statement.bindLong(4, version.toLong())
        texts.forEachIndexed { i, text -> statement.bindTextOrNull(5 + i, text) }
    }
}

/**
 * Binds NULL for a null value and the text otherwise, so each nullable text column needs only one
 * call.
 */
private fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) =
    if (value == null) bindNull(index) else bindText(index, value)

/**
 * Binds NULL for a null value and the long otherwise, as used for apiId and the banner ids.
 */
private fun SQLiteStatement.bindLongOrNull(index: Int, value: Long?) =
    if (value == null) bindNull(index) else bindLong(index, value)
