/*
 * Builds the SQLite DELETE or UPDATE statement that Room runs for one entity. createQuery returns
 * the SQL text for the chosen classId, and bind fills that text's placeholders from the entity.
 * The two methods must therefore agree on classId and on placeholder order. Room's adapter base
 * prepares the query, calls bind, then steps the statement. Each case casts the untyped entity to
 * one class, so an entity of the wrong class throws ClassCastException before any value is bound.
 */
package org.bridedor.godtools.db.room.dao

import org.bridedor.godtools.db.room.converter.LocaleConverter
import androidx.sqlite.SQLiteStatement


import androidx.room.EntityDeleteOrUpdateAdapter

import org.bridedor.godtools.article.aem.model.TranslationRef
import org.bridedor.godtools.db.room.entity.AttachmentEntity
import org.bridedor.godtools.db.room.entity.DownloadedFileEntity
import org.bridedor.godtools.db.room.entity.DownloadedTranslationFileEntity
import org.bridedor.godtools.db.room.entity.FollowupEntity
import org.bridedor.godtools.db.room.entity.LanguageEntity
import org.bridedor.godtools.db.room.entity.LastSyncTimeEntity
import org.bridedor.godtools.db.room.entity.ToolEntity
import org.bridedor.godtools.db.room.entity.TranslationEntity
import org.bridedor.godtools.db.room.entity.partial.MigrationUserCounter
import org.bridedor.godtools.db.room.entity.partial.SyncAttachment
import org.bridedor.godtools.db.room.entity.partial.SyncLanguage
import org.bridedor.godtools.db.room.entity.partial.SyncTool
import org.bridedor.godtools.db.room.entity.partial.SyncTranslation
import org.bridedor.godtools.db.room.entity.partial.SyncUserCounter
import org.bridedor.godtools.db.room.entity.partial.ToolFavorite

// Binds an entity to a delete or update statement; classId selects the entity type and query.
class StatementBinder(val classId: Int) : EntityDeleteOrUpdateAdapter<Any>() {
    /**
     * Secondary constructor used with ToolsDao_Impl; it selects case 11, the full update of a
     * tools row from a SyncTool.
     */
    constructor(impl: ToolsDao_Impl) : this(11)

    /**
     * Positions are 1-based, and each case must fill exactly the placeholders of the createQuery
     * string with the same classId. SQLite treats a position left unbound as NULL, so a missed
     * WHERE key would match no row.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (classId) {
            0 -> {
                statement.bindText(1, (entity as ToolEntity).code)
            }
            1 -> {
                // Deletes by a composite key: the tool code, the language as its language tag, and
                // the version widened to Long.
                val key = (entity as TranslationRef).key
                statement.bindText(1, key.tool)
                statement.bindTextNullable(2, key.language.toLanguageTag())
                statement.bindLong(3, key.version.toLong())
            }
            2 -> {
                statement.bindLong(1, (entity as AttachmentEntity).id)
            }
            3 -> {
                // The id is bound twice, as the new value and as the WHERE key. For id 7 the
                // statement runs SET id = 7 ... WHERE id = 7, so the row keeps its key while tool,
                // filename and sha256 are overwritten, null ones with NULL.
                val entity = entity as SyncAttachment
                val id = entity.id
                statement.bindLong(1, id)
                statement.bindTextNullable(2, entity.tool)
                statement.bindTextNullable(3, entity.filename)
                statement.bindTextNullable(4, entity.sha256)
                statement.bindLong(5, id)
            }
            4 -> {
                statement.bindText(1, (entity as DownloadedFileEntity).filename)
            }
            5 -> {
                val key = (entity as DownloadedTranslationFileEntity).key
                statement.bindLong(1, key.translationId)
                statement.bindText(2, key.filename)
            }
            6 -> {
                // A null id binds NULL, and since id = NULL is never true in SQL, the delete then
                // removes no row.
                statement.bindLongNullable(1, (entity as FollowupEntity).id)
            }
            7 -> {
                statement.bindTextNullable(1, LocaleConverter.toString((entity as LanguageEntity).code))
            }
            8 -> {
                val entity = entity as SyncLanguage
                // The locale is converted to text once for each position: 1 for the new code and 5
                // for the WHERE match. The row is therefore found by the same code it is given.
                val code = entity.code
                statement.bindTextNullable(1, LocaleConverter.toString(code))
                statement.bindTextNullable(2, entity.name)
                // Booleans are stored as 1 or 0 because SQLite has no boolean column type.
                statement.bindLong(3, if (entity.isForcedName) 1L else 0L)
                statement.bindLongNullable(4, entity.apiId)
                statement.bindTextNullable(5, LocaleConverter.toString(code))
            }
            9 -> {
                statement.bindText(1, (entity as LastSyncTimeEntity).id)
            }
            10 -> {
                val entity = entity as ToolFavorite
                // Only code, isFavorite and changedFields are written, so all other tools columns
                // keep their values; the code fills positions 1 and 4.
                val code = entity.code
                statement.bindText(1, code)
                statement.bindLong(2, if (entity.isFavorite) 1L else 0L)
                statement.bindText(3, entity.changedFieldsStr)
                statement.bindText(4, code)
            }
            11 -> {
                // Nineteen placeholders: eighteen SET columns in the order of the case 11 query,
                // then the code again at 19 as the WHERE key. Adding a column means shifting every
                // later index here and in the query together.
                val entity = entity as SyncTool
                val code = entity.code
                statement.bindLongNullable(1, entity.apiId)
                statement.bindText(2, code)
                statement.bindText(3, ToolsDao_Impl.__Type_enumToString(entity.type))
                statement.bindTextNullable(4, entity.name)
                statement.bindTextNullable(5, entity.category)
                statement.bindTextNullable(6, entity.description)
                statement.bindLong(7, entity.shares.toLong())
                statement.bindLongNullable(8, entity.bannerId)
                statement.bindLongNullable(9, entity.detailsBannerId)
                statement.bindLongNullable(10, entity.detailsBannerAnimationId)
                statement.bindTextNullable(11, entity.detailsBannerYoutubeVideoId)
                statement.bindLong(12, if (entity.isScreenShareDisabled) 1L else 0L)
                statement.bindTextNullable(13, LocaleConverter.toString(entity.defaultLocale))
                statement.bindLong(14, entity.defaultOrder.toLong())
                statement.bindTextNullable(15, entity.metatoolCode)
                statement.bindTextNullable(16, entity.defaultVariantCode)
                statement.bindLong(17, if (entity.isHidden) 1L else 0L)
                statement.bindLong(18, if (entity.isSpotlight) 1L else 0L)
                statement.bindText(19, code)
            }
            12 -> {
                statement.bindLong(1, (entity as TranslationEntity).id)
            }
            13 -> {
                // Same pattern as case 3: the id at 1 and 12, the locale as text via
                // LocaleConverter, and content columns in between. isDownloaded is not in the SET
                // list, so this update leaves it unchanged.
                val entity = entity as SyncTranslation
                val id = entity.id
                statement.bindLong(1, id)
                statement.bindTextNullable(2, entity.tool)
                statement.bindTextNullable(3, LocaleConverter.toString(entity.locale))
                statement.bindLong(4, entity.version.toLong())
                statement.bindTextNullable(5, entity.name)
                statement.bindTextNullable(6, entity.description)
                statement.bindTextNullable(7, entity.tagline)
                statement.bindTextNullable(8, entity.toolDetailsConversationStarters)
                statement.bindTextNullable(9, entity.toolDetailsOutline)
                statement.bindTextNullable(10, entity.toolDetailsBibleReferences)
                statement.bindTextNullable(11, entity.manifestFileName)
                statement.bindLong(12, id)
            }
            14 -> {
                val entity = entity as SyncUserCounter
                statement.bindText(1, entity.name)
                statement.bindLong(2, entity.count.toLong())
                statement.bindDouble(3, entity.decayedCount)
                statement.bindText(4, entity.name)
            }
            15 -> {
                // MigrationUserCounter is bound exactly like SyncUserCounter in case 14: the name
                // as both the new value and the WHERE key, count widened to Long, and decayedCount
                // as a double.
                val entity = entity as MigrationUserCounter
                statement.bindText(1, entity.name)
                statement.bindLong(2, entity.count.toLong())
                statement.bindDouble(3, entity.decayedCount)
                statement.bindText(4, entity.name)
            }
            else -> {
                // Any classId outside 0 to 15 lands here and binds a SyncUserCounter, pairing with
                // the plain UPDATE from createQuery's else branch.
                val entity = entity as SyncUserCounter
                statement.bindText(1, entity.name)
                statement.bindLong(2, entity.count.toLong())
                statement.bindDouble(3, entity.decayedCount)
                statement.bindText(4, entity.name)
            }
        }
    }

    /**
     * Returns one SQL string per classId, which Room prepares on each handle call. UPDATE OR ABORT
     * and the plain UPDATE act alike on a constraint conflict, because ABORT is SQLite's default:
     * the statement is undone and an error is raised.
     */
    override fun createQuery(): String {
        return when (classId) {
            0 -> "DELETE FROM `tools` WHERE `code` = ?"
            1 -> "DELETE FROM `translations` WHERE `tool` = ? AND `language` = ? AND `version` = ?"
            2 -> "DELETE FROM `attachments` WHERE `id` = ?"
            3 -> "UPDATE `attachments` SET `id` = ?,`tool` = ?,`filename` = ?,`sha256` = ? WHERE `id` = ?"
            4 -> "DELETE FROM `downloadedFiles` WHERE `filename` = ?"
            5 -> "DELETE FROM `downloadedTranslationFiles` WHERE `translationId` = ? AND `filename` = ?"
            6 -> "DELETE FROM `followups` WHERE `id` = ?"
            7 -> "DELETE FROM `languages` WHERE `code` = ?"
            8 -> "UPDATE `languages` SET `code` = ?,`name` = ?,`isForcedName` = ?,`apiId` = ? WHERE `code` = ?"
            9 -> "DELETE FROM `last_sync_times` WHERE `id` = ?"
            10 -> "UPDATE OR ABORT `tools` SET `code` = ?,`isFavorite` = ?,`changedFields` = ? WHERE `code` = ?"
            11 -> "UPDATE `tools` SET `apiId` = ?,`code` = ?,`type` = ?,`name` = ?,`category` = ?,`description` = ?,`shares` = ?,`bannerId` = ?,`detailsBannerId` = ?,`detailsBannerAnimationId` = ?,`detailsBannerYoutubeVideoId` = ?,`isScreenShareDisabled` = ?,`defaultLocale` = ?,`defaultOrder` = ?,`metatoolCode` = ?,`defaultVariantCode` = ?,`isHidden` = ?,`isSpotlight` = ? WHERE `code` = ?"
            12 -> "DELETE FROM `translations` WHERE `id` = ?"
            13 -> "UPDATE `translations` SET `id` = ?,`tool` = ?,`locale` = ?,`version` = ?,`name` = ?,`description` = ?,`tagline` = ?,`toolDetailsConversationStarters` = ?,`toolDetailsOutline` = ?,`toolDetailsBibleReferences` = ?,`manifestFileName` = ? WHERE `id` = ?"
            14 -> "UPDATE OR ABORT `user_counters` SET `name` = ?,`count` = ?,`decayedCount` = ? WHERE `name` = ?"
            15 -> "UPDATE OR ABORT `user_counters` SET `name` = ?,`count` = ?,`decayedCount` = ? WHERE `name` = ?"
            else -> "UPDATE `user_counters` SET `name` = ?,`count` = ?,`decayedCount` = ? WHERE `name` = ?"
        }
    }
}

/**
 * Binds NULL when value is null, because bindText accepts only a non-null String.
 */
private fun SQLiteStatement.bindTextNullable(index: Int, value: String?) {
    if (value == null) {
        bindNull(index)
    } else {
        bindText(index, value)
    }
}

/**
 * The same null handling for integers, so nullable ids such as apiId or bannerId can be bound with
 * bindLong.
 */
private fun SQLiteStatement.bindLongNullable(index: Int, value: Long?) {
    if (value == null) {
        bindNull(index)
    } else {
        bindLong(index, value)
    }
}
